/*
 * Passes a view to one outside call; @JvmStatic lets Java call it statically.
 */
package util

import android.view.View

object ViewUtils {
    @JvmStatic
    fun show(view: View) = com.google.android.gms.internal.measurement.m3_2.s(view)
}
