package com.google.android.gms.internal.measurement

import android.view.View

/** Click listeners that drop a second click coming too soon after the last one taken ([b5_2.b]). */
object ClickDebounce {
    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Unit) = b5_2.b(view, action)
}
