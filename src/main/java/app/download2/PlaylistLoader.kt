/*
 * Gets the playlist text for a task from PlaylistKeyLoaderCache when it holds an entry for the
 * URL's hash, and otherwise fetches it over HTTP. It writes the text to real.m3u8 in the output
 * directory, then collects the segment flow built from that text on the IO dispatcher. It first
 * sets status 7 and reports it, and it returns the playlist URL.
 */
package app.download2

import cache.PlaylistKeyLoaderCache
import common.DownloadPaths
import common.DownloadPaths as UrlKeys
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import logging.Logger as LogUtil
import download2.FileTaskLauncher

class PlaylistLoader(
    private val task: HlsDownloadTask
) {

    suspend operator fun invoke(scope: CoroutineScope): String {
        val info = task.info
        // 设置状态为 7
        info.status = 7
        FileTaskLauncher.processFile(info)

        val url = info.url
        var content = ""

        // 检查缓存
        val cachedContent = PlaylistKeyLoaderCache.remoteMp4[UrlKeys.hash(url)] as String?
        if (cachedContent != null) {
            LogUtil.log(cachedContent, "ST--->使用缓存的内容")
            content = cachedContent
        } else {
            // 从网络获取
            val result = HttpClients.instance.fetchText(info.url, info.headers)
            // A failed or empty response leaves content as an empty string, which is still written
            // and parsed.
            if (result.success) {
                val body = result.body
                if (body != null) {
                    content = body
                }
            }
        }

        // 写入文件
        runCatching {
            // runCatching swallows file errors; the cache entry is removed only after a successful
            // write, and the segment flow runs either way.
            val m3u8File = File(DownloadPaths.outputDir(url), "real.m3u8")
            if (!m3u8File.exists()) {
                m3u8File.createNewFile()
            }
            m3u8File.writeText(content)

            // 清除缓存
            PlaylistKeyLoaderCache.remoteMp4.remove(UrlKeys.hash(url))
        }

        with(PlaylistKeyLoaderCache) { info.segmentFlow(url, content) }
            .flowOn(Dispatchers.IO)
            .collect(androidx.slidingpanelayout.widget.c_2(url, 4, task))

        return url
    }
}
