package providers;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/** The tab the files screen opens on (kind 11): the intent's "index" extra, else 0 (downloads). */
public final class ActivityValueProvider implements Function0 {
    public final int kind;
    public final Activity activity;

    public ActivityValueProvider(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getIntent().getIntExtra("index", 0);
    }
}
