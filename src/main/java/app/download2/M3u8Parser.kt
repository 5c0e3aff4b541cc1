/*
 * Fetches an M3U8 playlist through M3u8Fetcher and turns it into a list of candidate streams. A
 * body with tags but no #EXTINF is read as a master playlist: each non-tag line becomes one entry,
 * with its URI resolved against the request URL and a resolution taken from the WxH strings in
 * order. Any other playlist is cached in M3u8Cache.map, its duration is summed by
 * DurationCalculator, and it yields one entry that points at itself. createHttpClient separately
 * builds an OkHttpClient that uses the platform's default trust manager.
 */
package app.download2

import android.net.Uri
import android.util.Log
import app.hls.M3u8Cache
import common.DownloadPaths
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import java.net.CookieManager
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * M3U8 解析器
 */
object M3u8Parser {
    val cookieManager = CookieManager()

    /**
     * 创建并配置 OkHttpClient
     */
    fun createHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()

        builder.connectTimeout(20L, TimeUnit.SECONDS)
        builder.readTimeout(20L, TimeUnit.SECONDS)
        builder.writeTimeout(20L, TimeUnit.SECONDS)

        // Keeps up to 32 idle connections, each evicted after 20 milliseconds of idleness.
        builder.connectionPool(ConnectionPool(32, 20L, TimeUnit.MILLISECONDS))
        builder.pingInterval(15L, TimeUnit.SECONDS)
        // Connection failures are not retried silently by OkHttp and surface to the caller.
        builder.retryOnConnectionFailure(false)

        // 通过 TrustManagerFactory 加载系统默认信任管理器
        val trustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory load the system's default trusted certificates.
        trustManagerFactory.init(null as KeyStore?)
        val trustManagers = trustManagerFactory.trustManagers
        // Throws IllegalStateException unless there is exactly one X509TrustManager, because
        // OkHttp's sslSocketFactory needs that same trust manager passed next to the factory.
        check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
            "Unexpected default trust managers:" + trustManagers.contentToString()
        }
        val trustManager = trustManagers[0] as X509TrustManager

        val sslContext = SSLContext.getInstance("SSL")
        // No key managers are given, so no client certificate is offered.
        sslContext.init(null, arrayOf<TrustManager>(trustManager), null)
        val sslSocketFactory = sslContext.socketFactory

        builder.sslSocketFactory(sslSocketFactory, trustManager)

        return builder.build()
    }

    /**
     * 解析 M3U8 分段播放列表并返回分辨率信息
     *
     * @param url 播放列表 URL
     * @return M3u8Info 包含解析到的分辨率列表和请求头
     */
    suspend fun parseResolutions(url: String, headers: Map<String, String>): M3u8Info {
        // The fetch runs on Dispatchers.IO, and its result is cast to ResponseData, so any other
        // return type throws ClassCastException.
        val response = withContext(Dispatchers.IO) {
            M3u8Fetcher(
                NetworkHolder.httpClient,
                url,
                headers,
                null
            ).runIn(this) as ResponseData
        }
        // Returned unchanged when the request fails or the body has no "#EXT" tag.
        val info = M3u8Info()

        if (response.isSuccessful && response.response!!.contains("#EXT")) {
            val map: LinkedHashMap<String, String> = M3u8Cache.map
            val listType = ArrayList<Map<String, String?>>()
            val index = url.lastIndexOf("/")
            val data = Uri.parse(url)
            if (!response.response!!.contains("#EXTINF")) {
                // 多分辨率播放列表
                val dimensions =
                    Regex("\\d{3,}x\\d{3,}").findAll(response.response!!).toList().map { it.value }
                dimensions.forEach {
                    Logger.log(
                        it,
                        "ST--->获取分辨率"
                    )
                }
                // Every non-empty line that does not start with "#EXT" is taken as a variant URI.
                val urlList =
                    response.response!!.lines().filter { !it.startsWith("#EXT") && it.isNotEmpty() }
                urlList.forEach {
                    Logger.log(
                        it,
                        "ST--->获取m3u8"
                    )
                }
                if (urlList.size == 1) {
                    var urlRedally = urlList.first()
                    urlRedally = if (urlRedally.startsWith("/")) {
                        "${data.scheme}://${data.authority}$urlRedally"
                    } else if (urlRedally.startsWith("http")) {
                        urlRedally
                    } else {
                        url.substring(0, index + 1) + urlRedally
                    }
                    listType.add(
                        mapOf(
                            "url" to url,
                            "resolution" to try {
                                // "1280x720" gives "720P"; when no dimension was found, the index
                                // error is caught and the resolution is null.
                                dimensions[0].split("x")[1] + "P"
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            },
                            "realUrl" to urlRedally
                        )
                    )
                } else {
                    urlList.forEach { item ->
                        Logger.log(item, "ST--->获取m3u8List")
                        val realUrl = if (item.startsWith("/")) {
                            "${data.scheme}://${data.authority}$item"
                        } else if (item.startsWith("http")) {
                            item
                        } else {
                            url.substring(0, index + 1) + item
                        }
                        val itemMap = mapOf<String, String?>(
                            "url" to url, "realUrl" to realUrl,
                            "resolution" to try {
                                // Pairs the nth URI with the nth WxH match; indexOf returns the
                                // first occurrence, so duplicate URIs share one resolution, and
                                // URIs beyond the last match get null.
                                dimensions[urlList.indexOf(item)].split("x")[1] + "P"
                            } catch (e: Exception) {
                                Logger.log(
                                    Log.getStackTraceString(e),
                                    "ST--->获取多种分辨率异常"
                                )
                                null
                            }
                        )

                        listType.add(itemMap)
                    }
                }
            } else {
                // 单分辨率播放列表
                map[DownloadPaths.hash(url)] = response.response!!
                val calculator = DurationCalculator()
                response.response!!.reader().forEachLine(calculator::accept)
                // Logs the total in whole minutes, truncated; for example 754000 ms logs 12.
                Logger.log(
                    "时长:" + (calculator.totalMillis / (1000 * 60)).toInt(),
                    "ST--->获取链接" + url
                )
                // A media playlist is its own stream, so realUrl equals url and no resolution is
                // known.
                listType.add(
                    mapOf(
                        "url" to url, "resolution" to null,
                        "realUrl" to url
                    )
                )
            }
            Logger.log(listType.toString(), "ST--->list")
            info.listType = listType
            // The response headers are returned with the list.
            info.requestHeaders = response.headers
        }
        return info
    }
}
