package com.google.android.gms.internal.measurement

import android.os.SystemClock
import android.view.View

/** Click listeners that drop a second click coming within [INTERVAL] ms of the last one taken. */
object ClickDebounce {
    const val INTERVAL = 500L

    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Unit) {
        var last = -INTERVAL
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - last >= INTERVAL) {
                last = now
                action(it)
            }
        }
    }
}
