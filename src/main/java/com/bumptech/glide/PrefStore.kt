package com.bumptech.glide

/** Stores a value under key in the app's preferences ("sup_downloader_sp"). */
object PrefStore {
    @JvmStatic
    fun put(value: Any?, key: String) = c_2.J(key, value)
}
