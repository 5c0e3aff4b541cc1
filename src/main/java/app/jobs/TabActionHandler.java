/*
 * Click callback for the tab browser activity. Action 0 requests a new tab through
 * LifecycleCallbacks and then closes the activity; any other action just closes it. invoke casts
 * its argument to View and returns Unit.
 */
package app.jobs;

import android.view.View;

import app.lifecycle.LifecycleCallbacks;

import com.drarelor.browser.ui.TabBrowserActivity;

import checks.ObjectChecks;

import kotlin.jvm.functions.Function1;

import java.util.LinkedHashMap;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class TabActionHandler extends Lambda implements Function1 {
    public final int action;
    public final TabBrowserActivity activity;

    public TabActionHandler(TabBrowserActivity tabBrowserActivity, int action) {
        super(1);
        this.action = action;
        this.activity = tabBrowserActivity;
    }

    public final void handleClick(View view) {
        if (this.action != 0) {
            ObjectChecks.checkNotNullParameter(view, "it");
            this.activity.finish();
            return;
        }
        ObjectChecks.checkNotNullParameter(view, "it");
        Unit unit = Unit.INSTANCE;
        // The request is sent before finish, with Unit as its payload and a text label. No URL is
        // passed for the new tab.
        LifecycleCallbacks.launchPending(unit, "add a new tab");
        this.activity.finish();
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        handleClick((View) obj);
        return Unit.INSTANCE;
    }
}
