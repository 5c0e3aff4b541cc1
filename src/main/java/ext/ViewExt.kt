/*
 * Adds a hide() extension to every View that passes the view to m3_2.l.
 */
package ext

import android.view.View
import com.google.android.gms.internal.measurement.m3_2

fun View.hide() = m3_2.l(this)
