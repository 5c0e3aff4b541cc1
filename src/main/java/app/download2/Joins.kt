/*
 * Adds extension properties to HlsDownloadTask and SuperFile under the names the HLS steps use.
 * Each one reads or writes an existing field directly, so each setter changes the underlying
 * record.
 */
package app.download2

import com.drarelor.database.file.SuperFile
import java.util.concurrent.CopyOnWriteArraySet

// The names the Kotlin HLS steps read on HlsDownloadTask and on its record.
val HlsDownloadTask.info: SuperFile get() = downloadTask
/**
 * Generics are erased at run time, so the cast itself never fails. A wrong element type shows up
 * only when the elements are used, which means listeners must really hold segment names as
 * strings.
 */
@Suppress("UNCHECKED_CAST")
var HlsDownloadTask.finishedSegments: CopyOnWriteArraySet<String>
    get() = listeners as CopyOnWriteArraySet<String>
    set(value) { listeners = value }
val HlsDownloadTask.saveDir: String get() = outputDirPath
/**
 * useFilter and filterSkipped read the started and stopped flags directly, so they change whenever
 * those flags do.
 */
val HlsDownloadTask.useFilter: Boolean get() = started
val HlsDownloadTask.filterSkipped: Boolean get() = stopped
val SuperFile.url: String get() = m3u8DownloadHttpUrl
@Suppress("UNCHECKED_CAST")
val SuperFile.headers: Map<String, String> get() = webHeaders as Map<String, String>
var SuperFile.totalSegments: Int
    get() = flatOnlineCounts
    set(value) { flatOnlineCounts = value }
var SuperFile.finishedCount: Int
    get() = flatCacheCounts
    set(value) { flatCacheCounts = value }
/**
 * The type is nullable: reading gives null while hlsFileCachePart is null, and assigning null
 * stores null.
 */
@Suppress("UNCHECKED_CAST")
var SuperFile.finishedSegments: CopyOnWriteArraySet<String>?
    get() = hlsFileCachePart as CopyOnWriteArraySet<String>?
    set(value) { hlsFileCachePart = value }
var SuperFile.downloadedSize: Long
    get() = cacheFileContentLength
    set(value) { cacheFileContentLength = value }
var SuperFile.progress: Float
    get() = percent
    set(value) { percent = value }
