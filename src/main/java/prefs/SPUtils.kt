package prefs

import android.content.Context
import android.content.SharedPreferences
import common.AppContextHolder

object SPUtils {
    /** The app's preferences file, as com.bumptech.glide.c_2 reads and writes it. */
    val preference: SharedPreferences
        get() = AppContextHolder.inst.getSharedPreferences("sup_downloader_sp", Context.MODE_PRIVATE)
}
