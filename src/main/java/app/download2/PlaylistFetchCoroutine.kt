/*
 * Creates a DownloadKeyFetcher for the URL, user agent and headers inside an async block on
 * Dispatchers.IO, then suspends until that block completes.
 */
package app.download2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * 在 IO 调度器上异步执行请求并等待其完成
 */
internal class PlaylistFetchCoroutine(
    private val url: String,
    private val userAgent: String,
    private val headers: Map<String, String>
) {
    suspend fun run(scope: CoroutineScope) {
        scope.async(Dispatchers.IO) {
            DownloadKeyFetcher(url, userAgent, headers, null)
        }.await()
    }
}
