/*
 * Builds configured GET connections from a single shared instance whose cookie store supplies
 * cookies when the caller passes none. A companion flag allows only one construction per process.
 * openConnection sets TLS, timeouts, cookies and headers on each connection and returns it without
 * connecting.
 */
package app.download2

import android.text.TextUtils
import android.net.Uri
import config.RegexHolder as AppConfig
import java.net.CookieManager
import java.net.HttpURLConnection
import java.net.URL
import java.security.SecureRandom
import java.util.regex.Pattern
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext

class HttpHandler {
    private val cookieManager: CookieManager

    init {
        // 只允许创建一个实例
        if (sInitialized) {
            throw Throwable("HttpHandlerSingletonHolder is being attacked.")
        }
        sInitialized = true
        cookieManager = CookieManager()
    }

    fun openConnection(
        url:String,
        headers:Map<String, String> = emptyMap(),
        cookies:String = "",
        shortTimeout:Boolean = false
    ):HttpURLConnection{
        val conn = URL(url).openConnection() as HttpURLConnection
        if (url.startsWith("https")){
            val httpsConn = conn as HttpsURLConnection
            val httpsFactory = httpsConn.sslSocketFactory
            // If the TLS context cannot be built, the stack trace is printed and the connection
            // keeps its default socket factory.
            try {
                val sslContext = SSLContext.getInstance("TLS")
                sslContext.init(null, arrayOf(PlatformTrustManager(0)), SecureRandom())
                httpsConn.sslSocketFactory = sslContext.socketFactory
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            httpsConn.hostnameVerifier = PlatformHostnameVerifier()
        }
        conn.requestMethod = "GET"
        // Timeouts are in milliseconds: 3 s each when shortTimeout is set, 10 s otherwise.
        if (shortTimeout) {
            conn.readTimeout = 3000
            conn.connectTimeout = 3000
        } else {
            conn.readTimeout = 10000
            conn.connectTimeout = 10000
        }
        // An explicit cookie string wins; only when it is empty are the stored cookies joined with
        // ";".
        if (!TextUtils.isEmpty(cookies)){
            conn.setRequestProperty("Cookie", cookies)
        }else{
            if (cookieManager.cookieStore.cookies.size > 0){
                conn.setRequestProperty("Cookie", TextUtils.join(";", cookieManager.cookieStore.cookies))
            }
        }
        // Caller headers replace the defaults entirely, so a non-empty map without User-Agent
        // sends none of the default headers.
        if (!headers.isEmpty()) {
            val headers = headers.toMutableMap()
            for(item in headers.entries){
                conn.setRequestProperty(item.key, item.value)
            }
        } else {
            conn.setRequestProperty("User-Agent", AppConfig.userAgent)
            conn.setRequestProperty("Accept", "*/*")
            conn.setRequestProperty("Accept-Encoding", "*")
            // Matching uses the parsed host, or an empty string when the URL has none, so the
            // extra Referer is added only for that host.
            if (Pattern.compile(".*(cdn.qooqlevideo.com).*")
                    .matcher(Uri.parse(url).host ?: "").matches()) {
                conn.setRequestProperty("Referer", "https://avgle.com/")
            }
        }
        return conn
    }

    companion object {
        private var sInitialized = false
    }
}
