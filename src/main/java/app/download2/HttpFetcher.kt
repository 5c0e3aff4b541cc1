/*
 * Sends a GET to one address and emits the response body as a single InputStream in a cold Flow,
 * so no request is made until the flow is collected. Outgoing cookies come from the shared cookie
 * store in M3u8Parser plus the constructor's cookie string. Set-Cookie headers in the response are
 * added back to that store. A 302 is followed once to its Location. Any other status besides 200
 * or 206 ends the flow with an exception while the coroutine is still active.
 */
package app.download2

import android.text.TextUtils
import config.RegexHolder
import java.io.InputStream
import java.net.HttpCookie
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import logging.Logger as LogUtil

class HttpFetcher(
    private val address: String,
    private val cookies: String,
    private val headers: Map<String, String>
) {
    fun fetch(): Flow<InputStream> {
        return flow {
            val cookieManager = M3u8Parser.cookieManager
            val url = URL(address)
            val conn = url.openConnection() as HttpURLConnection

            conn.requestMethod = "GET"
            conn.setRequestProperty("User-Agent", RegexHolder.userAgent)
            conn.readTimeout = 10000
            conn.connectTimeout = 10000
            conn.instanceFollowRedirects = false

            if (cookieManager.cookieStore.cookies.size > 0) {
                // Stored cookies are joined with ";" using each HttpCookie's string form.
                conn.setRequestProperty("cookie", TextUtils.join(";", cookieManager.cookieStore.cookies))
            }
            if (cookies.isNotEmpty()) {
                val existing = conn.getRequestProperty("cookie")
                // The caller's cookie string is appended after any stored cookies rather than
                // replacing them; with an empty store it becomes the whole header.
                conn.setRequestProperty("cookie", if (existing.isNullOrEmpty()) cookies else "$existing;$cookies")
            }
            // Extra headers are set last, so a "cookie" or "User-Agent" entry here overrides the
            // value set above.
            for ((key, value) in headers) {
                conn.setRequestProperty(key, value)
            }

            // Reading headerFields sends the request, so every request property has to be set
            // before this line.
            val responseHeaders = conn.headerFields
            val setCookies = responseHeaders["Set-Cookie"]
            if (setCookies != null) {
                for (cookie in setCookies) {
                    val httpCookies = HttpCookie.parse(cookie)
                    // Only the first cookie parsed from each Set-Cookie value is stored.
                    cookieManager.cookieStore.add(null, httpCookies[0])
                }
            }

            when (conn.responseCode) {
                206, 200 -> {
                    val input = conn.inputStream
                    try {
                        // The connection is closed once the collector returns from emit, so the
                        // stream can be read only inside the collect block.
                        emit(input)
                    } finally {
                        conn.disconnect()
                    }
                }
                302 -> {
                    val location = conn.getHeaderField("Location")
                    conn.disconnect()

                    // Location is resolved against the original URL, so a relative redirect also
                    // works. The redirect request sets no user agent, cookies or extra headers,
                    // and uses 15-second timeouts.
                    val redirect = URL(url, location)
                    val redirectConn = redirect.openConnection() as HttpURLConnection
                    redirectConn.connectTimeout = 15000
                    redirectConn.readTimeout = 15000

                    if (redirectConn.responseCode == 206 || redirectConn.responseCode == 200) {
                        val redirectInput = redirectConn.inputStream
                        emit(redirectInput)
                        redirectConn.disconnect()
                    } else {
                        redirectConn.disconnect()
                        // Fail while still active, otherwise surface the cancellation
                        val context = currentCoroutineContext()
                        if (context.isActive) {
                            throw Exception("请求出错")
                        }
                        context.ensureActive()
                    }
                }
                else -> {
                    LogUtil.log("code:${conn.responseCode} 链接:$address", "ST--->请求出错")
                    conn.disconnect()
                    // If the coroutine was already cancelled, ensureActive throws the cancellation
                    // instead of the request error.
                    val context = currentCoroutineContext()
                    if (context.isActive) {
                        throw Exception("请求出错")
                    }
                    context.ensureActive()
                }
            }
        }
    }
}
