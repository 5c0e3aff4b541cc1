package browser

import android.webkit.DownloadListener
import android.webkit.URLUtil
import app.model.MediaItem
import com.drarelor.web.SWebView

/** A link the page hands over as a download joins the page's found files, where its download sheet offers it. */
class SWebDownloadListener(private val web: SWebView) : DownloadListener {
    override fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        val headers = if (userAgent.isNullOrEmpty()) emptyMap() else mapOf("User-Agent" to userAgent)
        web.fileList.add(MediaItem(URLUtil.guessFileName(url, contentDisposition, mimetype), url, "", 2, "",
            web.myWebViewClient.cookies, headers, web.url, contentLength))
        web.pushFileList()
    }
}
