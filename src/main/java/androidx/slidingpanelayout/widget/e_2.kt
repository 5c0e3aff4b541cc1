/*
 * Builds a flow from o.a and the activity through h0_2 and e0_2, wraps it in d_2 with o, and
 * collects the result with a_2(o).
 */
package androidx.slidingpanelayout.widget

import android.app.Activity
import androidx.window.layout.h0_2
import androidx.window.layout.i0_2
import kotlinx.coroutines.flow.e0_2
import runtime.FlowOps

class e_2(
    @JvmField val o: f_2,
    @JvmField val p: Activity
) {

    suspend fun j() {
        val info = o.a as i0_2
        val value = h0_2(info, p, null)
        val activityWindowLayoutFlow = e0_2(value)

        val dataCollectResult = FlowOps.wrap(
            d_2(
                activityWindowLayoutFlow,
                o,
                0
            )
        )
        dataCollectResult.q(a_2(o))
    }
}
