package com.bumptech.glide

/** Debug log of a value under a tag. */
object DebugLog {
    @JvmStatic
    fun log(value: Any?, tag: String) = logging.Logger.log(value, tag)
}
