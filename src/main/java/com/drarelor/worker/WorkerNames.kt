/*
 * Kotlin extension properties that give the download workers their own names for SuperFile fields,
 * each reading or writing the field it maps to. Several names share a field: name and fileName
 * both read title, and realUrl reads and writes urlDownload, which url also reads whenever
 * fileType is not 1.
 */
package com.drarelor.worker

import com.drarelor.database.file.SuperFile
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

// The names the workers read on the download record (downloadedSize is app.download2's).
val SuperFile.url: String get() = if (fileType == 1) m3u8DownloadHttpUrl else urlDownload
val SuperFile.name: String get() = title
val SuperFile.fileName: String get() = title
val SuperFile.filePath: String get() = videoFilePath
val SuperFile.downloadType: Int get() = fileType
/**
 * A constant, so every record reports the same channel id.
 */
val SuperFile.channelId: String get() = "sup_downloader_download_channel"
val SuperFile.downloadedLength: Long get() = cacheFileContentLength
var SuperFile.totalLength: Long
    get() = fileContentLength
    set(value) { fileContentLength = value }
/**
 * Unchecked cast: entries are not checked, so a non-String key or value fails only when it is read
 * as a String.
 */
@Suppress("UNCHECKED_CAST")
var SuperFile.requestHeaders: Map<String, String>
    get() = webHeaders as Map<String, String>
    set(value) { webHeaders = value }
/**
 * A null field stays null through the nullable cast; a map of another class throws
 * ClassCastException when read.
 */
@Suppress("UNCHECKED_CAST")
val SuperFile.cacheMap: ConcurrentHashMap<String, String>? get() = fileCachePart as ConcurrentHashMap<String, String>?
var SuperFile.realUrl: String
    get() = urlDownload
    set(value) { urlDownload = value }
/**
 * A setter write replaces the whole set stored in hlsFileCachePart.
 */
@Suppress("UNCHECKED_CAST")
var SuperFile.segmentUrls: CopyOnWriteArraySet<String>?
    get() = hlsFileCachePart as CopyOnWriteArraySet<String>?
    set(value) { hlsFileCachePart = value }
var SuperFile.segmentCount: Int
    get() = flatOnlineCounts
    set(value) { flatOnlineCounts = value }
var SuperFile.loadedSegmentCount: Int
    get() = flatCacheCounts
    set(value) { flatCacheCounts = value }
fun SuperFile.updateFilePath(path: String) = setVideoFilePath(path)
