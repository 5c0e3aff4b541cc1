/*
 * Provides one process-wide OkHttpClient, built when the companion is first used and shared by
 * every caller. Its configuration fixes 20-second timeouts, keeps no idle connections, leaves
 * redirects to the caller and logs headers.
 */
package app.download2

import android.util.Log
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class NetworkClient {
    companion object {
        @JvmField
        val client: OkHttpClient = run {
            // 创建日志Interceptor
            val customInterceptor = HttpLoggingInterceptor { Log.d("OkHttp", it) }
            // 配置OkHttpClient
            val builder = OkHttpClient.Builder().apply {
                connectTimeout(20, TimeUnit.SECONDS)
                readTimeout(20, TimeUnit.SECONDS)
                writeTimeout(20, TimeUnit.SECONDS)
                // Zero idle connections means each finished connection is closed rather than kept
                // for reuse.
                connectionPool(ConnectionPool(0, 6, TimeUnit.SECONDS))
                pingInterval(15, TimeUnit.SECONDS)
                // Redirect responses come back to the caller unfollowed.
                followRedirects(false)
                val trustManagerFactory: TrustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                trustManagerFactory.init(null as KeyStore?)
                val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
                // This check throws while the client is being built, so the first access fails if
                // the platform default is not a single X509 trust manager.
                if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                    throw IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers))
                }

                val trustManager = trustManagers[0] as X509TrustManager

                val sslContext: SSLContext = SSLContext.getInstance("SSL")
                sslContext.init(null, arrayOf<TrustManager>(PlatformTrustManager(1)), SecureRandom())
                val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory
                // The socket factory comes from a context built on PlatformTrustManager(1), while
                // the platform default trust manager is passed alongside it.
                sslSocketFactory(sslSocketFactory, trustManager)
                val hostnameVerifier = ModeHostnameVerifier(2)
                hostnameVerifier(hostnameVerifier)
                // 添加日志Interceptor
                customInterceptor.level = HttpLoggingInterceptor.Level.HEADERS
                customInterceptor.let { addInterceptor(it) }
            }.build()
            // 返回OkHttpClient实例
            builder
        }
    }
}
