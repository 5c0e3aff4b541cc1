package network

import app.download2.DownloadKeyFetcher
import app.download2.HttpClients
import app.download2.runIn
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.Request

object NetworkHelper {
    /** Saves the AES key at url as key.key in the directory of the download named by name. */
    suspend fun downloadKey(url: String, name: String, headers: Map<*, *>) {
        coroutineScope { DownloadKeyFetcher(url, name, headers, null).runIn(this) }
    }

    /** The body of a GET of url. */
    fun requestFlow(url: String): Flow<ByteArray> = flow {
        HttpClients.client.newCall(Request.Builder().url(url).build()).execute().use { emit(it.body!!.bytes()) }
    }
}
