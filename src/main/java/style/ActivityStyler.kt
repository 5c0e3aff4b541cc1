package style

import android.app.Activity
import android.os.Build

object ActivityStyler {
    /** The screen opens (from onCreate) and closes (after finish) without a window animation. */
    fun setup(activity: Activity) {
        if (Build.VERSION.SDK_INT >= 34) {
            val type = if (activity.isFinishing) Activity.OVERRIDE_TRANSITION_CLOSE else Activity.OVERRIDE_TRANSITION_OPEN
            activity.overrideActivityTransition(type, 0, 0)
        } else {
            @Suppress("DEPRECATION")
            activity.overridePendingTransition(0, 0)
        }
    }
}
