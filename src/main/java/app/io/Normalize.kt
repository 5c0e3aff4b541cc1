package app.io

/** A stored path as a plain file path: a "file://" prefix is dropped. */
fun normalize(path: String?): String = (path ?: "").removePrefix("file://")
