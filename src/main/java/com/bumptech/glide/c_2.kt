package com.bumptech.glide
import android.view.View
class c_2 { companion object {
  @JvmStatic fun l(id: Int, view: View): View? = view.findViewById(id)
  @JvmStatic fun t(key: String, d: Any?): Any? = prefs.getOrDefault(key, d)
  @JvmStatic fun J(key: String, v: Any?) { prefs[key] = v }
  val prefs = HashMap<String, Any?>()
} }
