/*
 * Opens an HttpURLConnection through HttpHandler and emits it to the collector only on status 200
 * or 206, following one 302 redirect by hand. Any other status disconnects and throws while the
 * coroutine is active; once the coroutine is cancelled, ensureActive throws CancellationException
 * instead. The catch block disconnects before rethrowing, so the caller receives a live connection
 * only through emit.
 */
package app.download2

import app.download2.HttpHandler
import logging.Logger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.ensureActive
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.coroutineContext

/**
 * 建立连接的可复用逻辑，返回成功的连接实例。
 */
class OpenConnectionCoroutine(
    private val client: HttpHandler,
    private val url: String,
    private val headers: Map<String, String>,
    private val useRange: Boolean
) {
    /**
     * 尝试完成连接操作并通过传入的 FlowCollector 返回成功的连接实例。
     */
    suspend fun run(collector: FlowCollector<HttpURLConnection>) {
        var httpURLConnection: HttpURLConnection? = null
        try {
            httpURLConnection = client.openConnection(url, headers)
            if (httpURLConnection.responseCode == 206 || httpURLConnection.responseCode == 200) {
                // If the collector throws during emit, the catch below disconnects this same
                // connection.
                collector.emit(httpURLConnection)
                return
            }
            if (httpURLConnection.responseCode == 302) {
                val redirectUrl: String = httpURLConnection.getHeaderField("Location")
                httpURLConnection?.disconnect()
                // Resolves Location against the first connection's URL, so a relative path stays
                // on the same host.
                val url2 = URL(httpURLConnection.url, redirectUrl)
                // The redirect target is opened directly, not through client, so the request
                // headers are not sent again; a second 302 is not followed and falls through to
                // the error.
                httpURLConnection = url2.openConnection() as HttpURLConnection
                httpURLConnection.connectTimeout = 15000
                httpURLConnection.readTimeout = 15000
                if (httpURLConnection.responseCode == 206 || httpURLConnection.responseCode == 200) {
                    collector.emit(httpURLConnection)
                    return
                }
                if (coroutineContext.isActive) {
                    httpURLConnection.disconnect()
                    throw Exception("请求出错")
                }
                coroutineContext.ensureActive()
                return
            }
            if (coroutineContext.isActive) {
                Logger.log(
                    "code:" + httpURLConnection.responseCode + " 链接:" + url,
                    "ST--->请求出错"
                )
                httpURLConnection?.disconnect()
                throw Exception("请求出错")
            }
            coroutineContext.ensureActive()
        } catch (exception: Exception) {
            httpURLConnection?.disconnect()
            throw exception
        }
    }
}
