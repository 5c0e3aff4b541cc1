package app.ui

import app.lifecycle.LifecycleCallbacks

/** Back with no page to go back to: the browser hands the press to the app ("quit to app"). */
object BackNavigation {
    fun navigateBack() {
        LifecycleCallbacks.launchPending(Unit, "quit to app")
    }
}
