/*
 * Default methods give the implementing tab switcher its card handling. Each action launches a
 * coroutine on the main dispatcher in the implementer's lifecycle scope, so the work is cancelled
 * when that lifecycle is destroyed.
 */
package tablist;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.drarelor.browser.ui.TabBrowserActivity;

import adshow.TabBrowserItem;
import app.jobs.TabCloseCoroutineKt;
import app.jobs.TabSelectJob;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/** What the tab switcher does with a card: select it (and go back to the browser) or close it. */
public interface TabListener {
    default void onTabSelect(TabBrowserItem item) {
        // The cast ties this default to TabBrowserActivity. An implementer of any other type fails
        // here with ClassCastException.
        TabBrowserActivity activity = (TabBrowserActivity) this;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) activity), Dispatchers.getMain(),
                CoroutineStart.DEFAULT, (scope, cont) -> new TabSelectJob(item, activity).run(cont));
    }

    default void onTabClose(TabBrowserItem item) {
        // Closing only needs a LifecycleOwner, not the activity type.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) this), Dispatchers.getMain(),
                CoroutineStart.DEFAULT, (scope, cont) -> TabCloseCoroutineKt.closeTab(item, cont));
    }
}
