package common

/** The url's code: the one url key of DownloadPaths (bookmark code, screenshot file name). */
fun String.codeOf(): String = DownloadPaths.codeOf(this)
