package previews;

import android.app.Activity;

import app.lifecycle.LifecycleCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Opens a picked search result (mode 3): the address goes to the browser tab and the screen closes. */
public final class PreviewClickListener implements Function1 {
    public final int mode;
    public final Activity activity;

    public PreviewClickListener(int mode, Activity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object url) {
        LifecycleCallbacks.launchPending(url, "url from other app");
        LifecycleCallbacks.launchPending(Unit.INSTANCE, "select browser tab");
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
