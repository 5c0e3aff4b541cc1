/*
 * Activity that lists tabs in a RecyclerView and slides in and out from the bottom. onCreate
 * inflates the layout, stores the add button, back button and list in a ScopedStore, and sets the
 * lazily made TabAdapter on the list with this activity as its TabListener. It also wires both
 * buttons to TabActionHandler and starts CollectTabsJob in the lifecycle scope. If a required
 * child view is missing, onCreate throws a NullPointerException naming it.
 */
package com.drarelor.browser.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.BaseActivity;

import checks.ObjectChecks;

import common.AppContextHolder;

import com.google.android.gms.internal.measurement.m3_2;
import com.drarelor.supdownloader.R;

import kotlin.Lazy;

import kotlin.LazyKt;

import app.jobs.CollectTabsJob;
import app.jobs.TabActionHandler;

import app.core.ScopedStore;

import tablist.TabAdapter;
import tablist.TabListener;
import tablist.TabSpacingDecoration;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

public final class TabBrowserActivity extends BaseActivity implements TabListener {
    public static final int DEFAULT_VALUE = 0;
    public static final int FLAGS = 0;
    public ScopedStore binding;
    /**
     * LazyKt.lazy builds the TabAdapter on the first getValue and returns that same instance
     * afterwards, so the RecyclerView and the listener assignment share one adapter.
     */
    public final Lazy adapter;

    /**
     * The adapter is made lazily, on first use in onCreate.
     */
    public TabBrowserActivity() {
        this.adapter = LazyKt.lazy(TabAdapter::new);
    }

    @Override
    public final void finish() {
        super.finish();
        // overridePendingTransition must follow finish() directly to replace the default closing
        // animation; bottom_out animates this activity away.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The entry pair mirrors the one used in finish: bottom_in for this activity,
        // bottom_silent for the one below.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        View view = getLayoutInflater().inflate(R.layout.activity_tab_browser, null, false);
        int i;
        View addView = ViewBindings.findChildViewById(view, R.id.ivAdd);
        if (addView != null) {
            ImageView imageView = (ImageView) addView;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
            if (imageView2 != null) {
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recy);
                if (recyclerView != null) {
                    // As the casts below show, ScopedStore's fields hold the root in payload,
                    // ivAdd in helper, ivBack in cache and the RecyclerView in owner.
                    this.binding = new ScopedStore((LinearLayout) view, imageView, imageView2, recyclerView, 25);
                    LinearLayout root = (LinearLayout) this.binding.payload;
                    ObjectChecks.checkNotNullExpressionValue(root, "binding.root");
                    // The content view is set before padding, the adapter and click handlers are
                    // applied to the same views.
                    setContentView(root);
                    ScopedStore scopedStore2 = this.binding;
                    if (scopedStore2 == null) {
                        ObjectChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LinearLayout) scopedStore2.payload).setPadding(0, m3_2.j(this), 0, 0);
                    ((RecyclerView) scopedStore2.owner).setAdapter((TabAdapter) adapter.getValue());
                    ((TabAdapter) adapter.getValue()).listener = this;
                    ScopedStore scopedStore3 = this.binding;
                    if (scopedStore3 == null) {
                        ObjectChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) scopedStore3.owner).addItemDecoration(new TabSpacingDecoration(m3_2.r(12)));
                    ScopedStore scopedStore4 = this.binding;
                    if (scopedStore4 == null) {
                        ObjectChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView3 = (ImageView) scopedStore4.helper;
                    ObjectChecks.checkNotNullExpressionValue(imageView3, "binding.ivAdd");
                    AppContextHolder.setOnClick(imageView3, new TabActionHandler(this, 0));
                    ScopedStore scopedStore5 = this.binding;
                    if (scopedStore5 != null) {
                        ImageView imageView4 = (ImageView) scopedStore5.cache;
                        ObjectChecks.checkNotNullExpressionValue(imageView4, "binding.ivBack");
                        AppContextHolder.setOnClick(imageView4, new TabActionHandler(this, 1));
                        // CollectTabsJob runs in the activity's lifecycle scope, so it is
                        // cancelled when the activity is destroyed. It starts last, once the
                        // adapter, listener and buttons are set up.
                        ObjectChecks.launchCoroutine(LifecycleOwnerKt.getLifecycleScope(this), null, 0, (scope, cont) -> new CollectTabsJob(this).run((kotlin.coroutines.Continuation) cont), 3);
                        return;
                    }
                    ObjectChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                i = R.id.recy;
            } else {
                i = R.id.ivBack;
            }
        } else {
            i = R.id.ivAdd;
        }
        // i names the first missing child in the order ivAdd, ivBack, recy, and its resource name
        // goes into the exception.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
