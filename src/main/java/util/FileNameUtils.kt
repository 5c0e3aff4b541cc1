package util

import common.DownloadPaths

object FileNameUtils {
    /** The file name of a url: the app's one url key. */
    fun toFileName(url: String): String = DownloadPaths.key(url)
}
