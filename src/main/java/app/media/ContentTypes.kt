package app.media

/** Whether a response's Content-Type names an HLS playlist. */
fun isM3u8ContentType(contentType: String?): Boolean {
    val type = contentType?.substringBefore(';')?.trim()?.lowercase() ?: return false
    return type == "application/vnd.apple.mpegurl" || type == "application/x-mpegurl" || type == "audio/mpegurl" || type == "audio/x-mpegurl"
}

/** Whether a response's Content-Type names video or audio, a playlist included. */
fun isMediaContentType(contentType: String?): Boolean {
    val type = contentType?.substringBefore(';')?.trim()?.lowercase() ?: return false
    return type.startsWith("video/") || type.startsWith("audio/") || isM3u8ContentType(type)
}
