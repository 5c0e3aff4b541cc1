/*
 * Shows one BrowserLayout at a time inside the binding's insertAdapter container, with history and
 * bookmark panels in two other containers and a drawer. onCreate builds the two panels, and
 * onViewCreated attaches them, starts the observeTabs and restoreTab coroutines, and registers
 * start/stop handlers and a back callback. onDestroyView tears the views down again. addTab builds
 * a BrowserLayout for a URL and tab id and hands it to showBrowserLayout, which swaps it in and
 * gives it the tab count that setupTabsViews keeps from each list of tabs.
 */
package com.drarelor.browser.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import com.google.android.gms.internal.measurement.m3_2;
import com.drarelor.browser.widget.BookmarkCollectLayout;
import com.drarelor.browser.widget.BrowserLayout;
import com.drarelor.browser.widget.HistoryLayout;
import com.drarelor.supdownloader.R;

import adshow.BrowserLayoutBinding;

import app.lifecycle.LifecycleCallbacks;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.misavio.FragmentBackCallback;
import app.misavio.LazyFragment;

import app.browser.jobs.TabListener;

import logging.Logger;

import app.ui.AppActions;

import checks.ObjectChecks;

import app.jobs.DrawerToggleRunnable;
import app.jobs.RestoreTabCoroutineKt;
import app.jobs.TabBackHandler;
import app.jobs.TabListViewModel;
import app.jobs.TabObserveCoroutineKt;
import app.jobs.TabUrlHandler;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;

public final class TabFragment extends LazyFragment implements TabListener {
    /**
     * Set in onCreate and used by addTab as the context of new BrowserLayouts, so addTab must not
     * run before onCreate.
     */
    public FragmentActivity activity;

    public final Lazy<TabListViewModel> viewModel;

    /**
     * Each layout created by addTab is appended here and stays referenced after it leaves the
     * container.
     */
    public final ArrayList<BrowserLayout> browserLayouts;
    /**
     * Null until the first showBrowserLayout call, which is why onInvisible, onVisible and
     * onDestroyView check it.
     */
    public BrowserLayout browserLayout;
    /**
     * Both panels are created once in onCreate, so the same instances are re-added each time the
     * view is recreated.
     */
    public HistoryLayout historyLayout;
    public BookmarkCollectLayout bookmarkLayout;
    /**
     * Starts at 1 and becomes the list size in setupTabsViews; showBrowserLayout also pushes it,
     * so a layout shown after the last list still gets the right count.
     */
    public int tabCount;

    /**
     * Set in onCreateView, set again in onViewCreated from the same root, and cleared in
     * onDestroyView; onItemClick and showBrowserLayout use it without a null check.
     */
    public BrowserLayoutBinding binding;

    public static final int DEFAULT_TAB_INDEX = 0;

    public TabFragment() {
        super(0);
        // The view model is created lazily, with this fragment as its owner.
        Lazy<TabListViewModel> viewModelLazy;
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(TabListViewModel.class),
                this::getViewModelStore,
                this::getDefaultViewModelCreationExtras,
                this::getDefaultViewModelProviderFactory);
        this.viewModel = viewModelLazy;
        this.browserLayouts = new ArrayList<>();
        this.tabCount = 1;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.log("onCreateView", "ST--->TabFragment");
        // Not attached here (false), because the fragment manager attaches the returned root
        // itself.
        this.binding =
                BrowserLayoutBinding.bind(inflater.inflate(R.layout.fragment_tab, container, false));
        BrowserLayoutBinding browserLayoutBinding1 = this.binding;
        FrameLayout frameLayout = (FrameLayout) browserLayoutBinding1.database;
        return frameLayout;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = requireActivity();
        this.historyLayout = new HistoryLayout(this.activity, null);
        this.bookmarkLayout = new BookmarkCollectLayout(this.activity, null);
        Logger.log("onCreate", "ST--->TabFragment");

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Logger.log("onViewCreated", "ST--->TabFragment");
        if (savedInstanceState != null) {
            Logger.log("savedInstanceState is notnull", "ST--->TabFragment");
        } else {
            Logger.log("savedInstanceState is null", "ST--->TabFragment");
        }
        binding = BrowserLayoutBinding.bind(view);
        // Uses the fragment's own lifecycle scope rather than the view's, so the coroutine is
        // cancelled at the latest when the fragment is destroyed.
        ObjectChecks.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, (scope, cont) -> TabObserveCoroutineKt.observeTabs(this, (kotlin.coroutines.Continuation) cont), 3);
        Logger.log("onVisibleFirst", "ST--->TabFragment");

        BrowserLayoutBinding browserLayoutBinding2 = this.binding;
        ((FrameLayout) browserLayoutBinding2.database).setPadding(0, m3_2.k(this), 0, 0);
        BrowserLayoutBinding browserLayoutBinding3 = this.binding;
        ((FrameLayout) browserLayoutBinding3.updateAdapter).addView(this.historyLayout);
        BrowserLayoutBinding browserLayoutBinding4 = this.binding;
        ((FrameLayout) browserLayoutBinding4.deleteStatement).addView(this.bookmarkLayout);
        // Each handler is tied to this fragment under a label; the four TabUrlHandler instances
        // differ only in their integer selector.
        LifecycleCallbacks.launchOnStop(this, "resume webView", AppActions.resumeWebView);
        LifecycleCallbacks.launchOnStop(this, "pause webView", AppActions.pauseWebView);
        LifecycleCallbacks.launchOnStart(this, "url from other app", new TabUrlHandler(this, 0));
        LifecycleCallbacks.launchOnStart(this, "on tab select", new TabUrlHandler(this, 1));
        LifecycleCallbacks.launchOnStart(this, "add a new tab", new TabUrlHandler(this, 2));
        LifecycleCallbacks.launchOnStart(this, "create new tab", new TabUrlHandler(this, 3));

        ObjectChecks.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, (scope, cont) -> RestoreTabCoroutineKt.restoreTab(this, (kotlin.coroutines.Continuation) cont), 3);

        TabBackHandler tabBackHandler = new TabBackHandler(this);

        FragmentBackCallback onBackPressedCallback = new FragmentBackCallback(tabBackHandler, this);
        // With this fragment as lifecycle owner, the dispatcher enables the callback only while
        // the fragment is started and removes it on destroy.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        Logger.log("onViewStateRestored", "ST--->TabFragment");
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Logger.log("onSaveInstanceState", "ST--->TabFragment");
    }

    @Override
    public final void onInvisible() {
        Logger.log("onInvisible", "ST--->TabFragment");
        BrowserLayout browser = this.browserLayout;
        if (browser != null) {
            browser.showRefreshButton();
        }
    }

    @Override
    public final void onVisible() {
        BrowserLayout browser = this.browserLayout;
        // The WebView is resumed only when the layout, its current tab and the tab's WebView all
        // exist.
        if (browser != null && browser.currentTab != null) {
            WebView w = browser.getCurrentTab().webView;
            if(w != null) {
                w.onResume();
            }
        }
    }

    @Override
    public final void onVisibleAgain() {
        Logger.log("onVisibleExceptFirst", "ST--->TabFragment");
    }

    public final void onItemClick(int position, View view) {
        // position holds a view id, not an index; the drawer toggles are posted so they run after
        // the current click has been handled.
        if (position == R.id.tvHistory) {
            BrowserLayoutBinding browserLayoutBinding15 = this.binding;
            DrawerLayout drawerLayout = (DrawerLayout) browserLayoutBinding15.deleteAdapter;
            drawerLayout.post(new DrawerToggleRunnable(drawerLayout, 2));
        }
        if (position == R.id.tvCollectionsBookmark) {
            BrowserLayoutBinding browserLayoutBinding16 = this.binding;
            DrawerLayout drawerLayout2 = (DrawerLayout) browserLayoutBinding16.deleteAdapter;
            drawerLayout2.post(new DrawerToggleRunnable(drawerLayout2, 3));
        }
        if (position == R.id.tvSetting) {
            NavHostFragment.findNavController(this).navigate(R.id.action_browser_fragment_to_supSettingsActivity, null, null);
        }
        if (position == R.id.tab_count_view) {
            NavHostFragment.findNavController(this).navigate(R.id.action_browser_fragment_to_tabBrowserActivity, null, null);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Logger.log("onDestroy", "ST--->TabFragment");
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The listener set by showBrowserLayout is cleared before the current tab is destroyed, so
        // the layout keeps no reference to this fragment.
        BrowserLayout browserLayout1 = this.browserLayout;
        if (browserLayout1 != null) {
            browserLayout1.showRefreshButton();
        }
        BrowserLayout browserLayout2 = this.browserLayout;
        if (browserLayout2 != null) {
            browserLayout2.setIBrowserLayout(null);
        }
        if (this.browserLayout != null && this.browserLayout.currentTab != null) {
            this.browserLayout.getCurrentTab().destroy();
        }
        // The containers are emptied while the binding is still set, which leaves the panels free
        // to be added to the next view.
        BrowserLayoutBinding browserLayoutBinding1 = this.binding;
        ((FrameLayout) browserLayoutBinding1.deleteStatement).removeAllViews();
        BrowserLayoutBinding browserLayoutBinding2 = this.binding;
        ((FrameLayout) browserLayoutBinding2.updateAdapter).removeAllViews();
        BrowserLayoutBinding browserLayoutBinding3 = this.binding;
        ((FrameLayout) browserLayoutBinding3.insertAdapter).removeAllViews();
        this.binding = null;
        Logger.log("onDestroyView", "ST--->TabFragment");
    }

    @Override
    public final void onPause() {
        super.onPause();
        Logger.log("onPause", "ST--->TabFragment");
    }

    public final void showBrowserLayout(BrowserLayout browserLayout) {
        // Clearing first keeps at most one BrowserLayout in the container.
        BrowserLayoutBinding browserLayoutBinding16 = this.binding;
        ((FrameLayout) browserLayoutBinding16.insertAdapter).removeAllViews();
        browserLayout.setIBrowserLayout(this);
        BrowserLayoutBinding browserLayoutBinding17 = this.binding;
        ((FrameLayout) browserLayoutBinding17.insertAdapter).addView(
                browserLayout, DEFAULT_TAB_INDEX, new FrameLayout.LayoutParams(-1, -1));
        this.browserLayout = browserLayout;
        browserLayout.setTabCounts(this.tabCount);
    }

    /** Called with every emission of the tab rows: keeps the count and shows it on the badge. */
    public final void setupTabsViews(java.util.List<?> tabs) {
        // An empty list gives 0; before any layout is shown the count is only stored, and
        // showBrowserLayout applies it later.
        this.tabCount = tabs.size();
        if (this.browserLayout != null) {
            this.browserLayout.setTabCounts(this.tabCount);
        }
    }

    /**
     * For example, addTab(f, url, 5) opens url in tab 5, appends the new layout and makes it the
     * shown one; this needs both activity and the view.
     */
    public static final void addTab(TabFragment fragment, String url, long tabId) {
        FragmentActivity activity = fragment.activity;
        BrowserLayout browserLayout = new BrowserLayout(activity, null);
        browserLayout.openUrlInTab(tabId, url);
        fragment.browserLayouts.add(browserLayout);
        fragment.showBrowserLayout(browserLayout);
    }
}
