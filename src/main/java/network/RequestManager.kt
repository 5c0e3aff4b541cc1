package network

import app.download2.ContentLengthFetcher

/** Probes a media url's size (ContentLengthFetcher) for the file worker. */
object RequestManager {
    class FileInfo(val length: Long, val redirectUrl: String)

    object api {
        fun fetchFileInfo(url: String, headers: Map<String, String>) = FileInfo(ContentLengthFetcher(url, "", headers).run().length, url)
    }
}
