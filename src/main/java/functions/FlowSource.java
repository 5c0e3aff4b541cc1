/*
 * Creates a new HistoryAdapter bound to the stored activity on each invoke call, so a caller
 * wanting one shared adapter must keep the first result.
 */
package functions;

import android.app.Activity;

import adapters.HistoryAdapter;

import kotlin.jvm.functions.Function0;

/** Lazy source of TabHistoryActivity's list adapter (mode 7). */
public final class FlowSource implements Function0 {
    public final int mode;
    public final Activity activity;

    public FlowSource(int mode, Activity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return new HistoryAdapter(this.activity);
    }
}
