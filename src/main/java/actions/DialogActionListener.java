package actions;

import android.app.Activity;
import android.view.View;

import adshow.BookMark;
import adshow.LoadHistoryEntity;

import app.lifecycle.LifecycleCallbacks;

import com.drarelor.supdownloader.R;
import com.google.android.material.navigation.NavigationBarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks of the full-screen lists and the files screen, told apart by mode: 7 SearchActivity and
 * 9 TabHistoryActivity back button (finish), 8 an entry of the bookmark or history list (open its
 * url in the browser tab and close), 19 SFileActivity's "downloadAction" event (show the download tab).
 */
public final class DialogActionListener implements View.OnClickListener, Function0, Function1 {
    public final int mode;
    public final Activity activity;

    public DialogActionListener(int mode, Activity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    @Override
    public final Object invoke() {
        ((NavigationBarView) this.activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_graph_download);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object item) {
        String url = item instanceof BookMark ? ((BookMark) item).httpUrl : ((LoadHistoryEntity) item).httpUrl;
        LifecycleCallbacks.launchPending(url, "url from other app");
        LifecycleCallbacks.launchPending(Unit.INSTANCE, "select browser tab");
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
