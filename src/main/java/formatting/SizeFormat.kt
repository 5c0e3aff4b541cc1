package formatting

import java.util.Locale

object SizeFormat {
    /** Bytes per second as speed text, e.g. 1258291 gives "1.20MB/s". */
    @JvmStatic
    fun format(bytes: Long): String = when {
        bytes >= 1048576 -> String.format(Locale.US, "%.2fMB/s", bytes / 1048576.0)
        bytes >= 1024 -> String.format(Locale.US, "%.2fKB/s", bytes / 1024.0)
        else -> "${bytes}B/s"
    }
}

fun Long.formatSize(): String = SizeFormat.format(this)
