/*
 * Coroutine body that replaces the contents of the tab activity's list adapter with a new tab
 * list. create builds a fresh instance for the same activity and stores the list in items. invoke
 * runs invokeSuspend on that copy. invokeSuspend passes its argument to Failures.throwOnFailure,
 * clears the adapter's items, adds the whole list and signals a full refresh.
 */
package app.jobs;

import tablist.TabAdapter;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.download2.Failures;

import com.drarelor.browser.ui.TabBrowserActivity;

import checks.ObjectChecks;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class TabListUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabBrowserActivity activity;
    public Object items;

    public TabListUpdater(TabBrowserActivity tabBrowserActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = tabBrowserActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        TabListUpdater tabListUpdater = new TabListUpdater(this.activity, continuation);
        tabListUpdater.items = obj;
        return tabListUpdater;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        TabListUpdater tabListUpdater = (TabListUpdater) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        tabListUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override // app.coroutine.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        Failures.throwOnFailure(obj);
        List list = (List) this.items;
        int flags = TabBrowserActivity.FLAGS;
        TabAdapter tabAdapter = (TabAdapter) this.activity.adapter.getValue();
        tabAdapter.getClass();
        ObjectChecks.checkNotNullParameter(list, "list");
        // Replace the adapter's contents with the new tab list
        ArrayList adapterItems = tabAdapter.items;
        // Clearing and then adding keeps the same ArrayList object that the adapter reads from. An
        // empty list leaves the adapter empty, and a null list fails the check above.
        adapterItems.clear();
        adapterItems.addAll((Collection) list);
        // A full refresh redraws every row, because this update carries no per-item change
        // information.
        tabAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
