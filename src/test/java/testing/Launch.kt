package testing

import android.app.Activity
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts the app as Android does: the manifest's launcher intent, then every activity it starts in
 * turn (each set up, given window focus if [focus], and its looper run [idle] five times); adds each to
 * [started] and returns the last.
 */
fun launchApp(started: MutableList<ActivityController<*>>, focus: Boolean = false, idle: () -> Unit): Activity {
    val app = RuntimeEnvironment.getApplication()
    var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
    var last: Activity? = null
    while (intent != null) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).also { started += it }.setup()
        last = (if (focus) controller.windowFocusChanged(true) else controller).get()
        repeat(5) { idle() }
        intent = shadowOf(last).nextStartedActivity
    }
    return last!!
}
