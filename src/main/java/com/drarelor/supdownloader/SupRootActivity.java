/*
 * Hosts three tab fragments (home, task, media) in one container under a bottom navigation bar,
 * keeping the home fragment's view alive by hiding it while the other two are detached and
 * reattached on each switch. Text shared into the app through a SEND intent, and an http link
 * found on the clipboard, are passed on to other components: the former through pending lifecycle
 * events, the latter through a launched coroutine. The first time the window gains focus, it
 * registers stop-time handlers, prepares download storage, starts collecting an ad settings row
 * from the database and creates an interstitial ad. The ad listener callbacks then show the ad
 * once it loads and retry failed loads with an exponential backoff.
 */
package com.drarelor.supdownloader;

import android.app.ActionBar;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.lifecycle.LifecycleCallbacks;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.drarelor.common.helper.LifecycleHandler;

import androidx.core.content.ContextCompat;

import app.detection.CounterResetJob;
import app.detection.InterstitialLoadRunnable;
import app.detection.OwnerFlowCollectorJob;
import detection.RootActivityCallback;
import app.detection.RootActivityLaunchCoroutine;
import app.detection.ClipboardUrlCheck;
import app.detection.TabPageProvider;

import kotlinx.coroutines.Dispatchers;

import adshow.BookmarkDao;
import adshow.AdShowQuery;
import adshow.BrowserLayoutBinding;

import download.DownloadDatabaseHolder;

import checks.ObjectChecks;

import text.TextJoiner;

import logging.Logger;

import tabs.FragmentStackHostFragment;

import clipboard.ClipboardHelper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.flow.Flow;

import lang.LazyValue;
import kotlin.Unit;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import app.dialog.BaseActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

/**
 * The activity is also the interstitial's listener, so every load, display and failure callback
 * for that ad arrives here.
 */
public final class SupRootActivity extends BaseActivity implements MaxAdListener {
    public final int browserNavGraphId = R.navigation.nav_graph_browser;

    public final int downloadNavGraphId = R.navigation.nav_graph_download;

    public final int mediaNavGraphId = R.navigation.nav_graph_media;

    /**
     * Holds the root layout and its children; updateBadge reads the bottom navigation view through
     * it.
     */
    public BookmarkDao binding;

    /**
     * Position of the visible tab in updateFragmentVisibility's order: 0 home, 1 task, 2 media. It
     * is saved under "index" and restored in onCreate.
     */
    public int selectedIndex;

    /**
     * One-shot guard for the setup in onWindowFocusChanged. It is not saved in the bundle, so a
     * recreated activity runs that setup again.
     */
    public boolean focusHandled;

    /**
     * One-shot guard for the clipboard check, reset the same way when the activity is recreated.
     */
    public boolean clipboardChecked;

    /**
     * Registered in the constructor because activity result launchers must be registered before
     * the activity reaches STARTED.
     */
    public final ActivityResultLauncher<String> permissionLauncher;

    /**
     * The same LazyValue fields supply both the add transaction in onCreate and every later
     * visibility pass.
     */
    public final LazyValue homeFragment = new LazyValue(new TabPageProvider(this, 0));
    public final LazyValue taskFragment = new LazyValue(new TabPageProvider(this, 4));
    public final LazyValue mediaFragment = new LazyValue(new TabPageProvider(this, 3));

    public static final int DEFAULT_TAB_INDEX = 0;

    /**
     * selectedIndex is stored before the commit so a state save that follows records the new tab.
     * commit throws if it runs after the state has already been saved.
     */
    public final void selectTab(int idx) {
        selectedIndex = idx;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        updateFragmentVisibility(ft, idx);
        ft.commit();
    }

    public SupRootActivity() {
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new RootActivityCallback(this, 27));
        System.currentTimeMillis();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Hardware acceleration is requested for the whole window, not set per view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        View view = getLayoutInflater().inflate(R.layout.activity_sup_root, null, false);
        LinearLayout root = (LinearLayout) view;
        // Each required child is looked up by id, and a missing one fails fast with its resource
        // name rather than failing later on a null.
        FragmentContainerView container = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.containerBottomNavContent);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.containerBottomNavContent)));
        }
        View line = ViewBindings.findChildViewById(view, R.id.line);
        if (line == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.line)));
        }
        BottomNavigationView bottomNav = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.nav_view);
        if (bottomNav == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.nav_view)));
        }
        binding = new BookmarkDao(root, root, container, line, bottomNav, 13);
        setContentView(binding.getRoot());

        Intent ir = getIntent();
        // Launches other than ACTION_MAIN are inspected. A null intent or action yields null here,
        // so it enters the block but is skipped by the null check below.
        if (!ObjectChecks.areEqual(Intent.ACTION_MAIN, ir==null?null:ir.getAction())) {
            Logger.log(String.valueOf(ir==null?null:ir.getAction()), "传过来的意图");
            String s2 = ir==null?null:ir.getAction();
            if (!(s2 == null)) {
                // Only SEND is handled. The hash is compared first, and equals confirms it.
                if (s2.hashCode() == -1173264947 && s2.equals("android.intent.action.SEND")) {
                    if(ObjectChecks.areEqual("text/plain", ir.getType())){
                        Logger.log(String.valueOf(ir.getAction()), "text/plain");
                        // EXTRA_TEXT is treated as the URL. It is posted first, and the request to
                        // select the browser tab follows it, for both text/plain and text/html.
                        String url = ir.getStringExtra(Intent.EXTRA_TEXT);
                        if(url!=null){
                            Logger.log(url, "ST--->获取其他应用的链接");
                            LifecycleCallbacks.launchPending(url, "url from other app");
                            LifecycleCallbacks.launchPending(Unit.INSTANCE, "select browser tab");
                        }
                    }
                    if(ObjectChecks.areEqual("text/html", ir.getType())){
                        Logger.log(String.valueOf(ir.getAction()), "text/html");
                        String url = ir.getStringExtra(Intent.EXTRA_TEXT);
                        if(url!=null){
                            Logger.log(url, "ST--->获取其他应用的链接");
                            LifecycleCallbacks.launchPending(url, "url from other app");
                            LifecycleCallbacks.launchPending(Unit.INSTANCE, "select browser tab");
                        }
                    }
                }
            }

        }

        // On recreation the FragmentManager restores the three fragments itself, so only the tab
        // index is read back; the add transaction runs only on a fresh start.
        selectedIndex = bundle != null ? bundle.getInt("index") : DEFAULT_TAB_INDEX;

        if (bundle == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentStackHostFragment fragment = (FragmentStackHostFragment)homeFragment.getValue();
            FragmentStackHostFragment fragment2 = (FragmentStackHostFragment)taskFragment.getValue();
            FragmentStackHostFragment fragment3 = (FragmentStackHostFragment)mediaFragment.getValue();

            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(R.id.containerBottomNavContent, fragment, "home");
            transaction.add(R.id.containerBottomNavContent, fragment2, "task");
            transaction.add(R.id.containerBottomNavContent, fragment3, "media");

            // Sets the starting visibility in the same transaction as the adds, so no fragment is
            // shown before it is hidden or detached.
            updateFragmentVisibility(transaction, selectedIndex);

            transaction.commit();
        }

        ObjectChecks.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new RootActivityLaunchCoroutine(this, null), 3);

        NavigationBarView navView = (BottomNavigationView) findViewById(R.id.nav_view);
        // Items show icons only; a RootActivityCallback receives the selections.
        navView.setLabelVisibilityMode(NavigationBarView.LABEL_VISIBILITY_UNLABELED);
        navView.setOnItemSelectedListener(new RootActivityCallback(this, 0));
    }

    @Override // android.app.Activity
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the read in onCreate; without it a rotation would reopen tab 0.
        outState.putInt("index", selectedIndex);
    }

    /**
     * Walks the fragments in order home, task, media, matching each position against
     * selectedIndex. Home is only shown or hidden, with a resume or pause webView event and a
     * visibility change on its view, so its view survives. The other two are attached or detached,
     * which tears down their views. Example: selectedIndex 2 hides home and posts "pause webView",
     * detaches task and attaches media.
     */
    public final void updateFragmentVisibility(FragmentTransaction ft, int selectedIndex) {
        int position = 0;
        for (FragmentStackHostFragment fragment : new FragmentStackHostFragment[]{
                (FragmentStackHostFragment)this.homeFragment.getValue(),
                (FragmentStackHostFragment)this.taskFragment.getValue(),
                (FragmentStackHostFragment)this.mediaFragment.getValue()}) {
            int index = position++;
            if (index == selectedIndex) {
                if (ObjectChecks.areEqual(fragment, (FragmentStackHostFragment)this.homeFragment.getValue())) {
                    ft.show(fragment);
                    LifecycleCallbacks.launchPending(Unit.INSTANCE, "resume webView");
                    View view = fragment.getView();
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                } else {
                    ft.attach(fragment);
                }
            } else {
                if (ObjectChecks.areEqual(fragment, (FragmentStackHostFragment)this.homeFragment.getValue())) {
                    ft.hide(fragment);
                    LifecycleCallbacks.launchPending(Unit.INSTANCE, "pause webView");
                    View view = fragment.getView();
                    if (view != null) {
                        view.setVisibility(View.INVISIBLE);
                    }
                } else {
                    ft.detach(fragment);
                }
            }

        }
    }

    /**
     * i is the count to display and index is the menu position of the item that gets the badge.
     * Example: i = 5 gives a visible red badge reading 5, and the number is set only when it
     * differs from the current one.
     */
    public static final void updateBadge(SupRootActivity activity, int i, int index) {
        int itemId = ((BottomNavigationView) activity.binding.navView).getMenu().getItem(index).getItemId();
        BadgeDrawable badge = ((BottomNavigationView) activity.binding.navView).getOrCreateBadge(itemId);

        badge.setBackgroundColor(ContextCompat.getColor(activity, R.color.app_ff0000));

        if (0<i) {
            badge.setVisible(true);
            int saMax = Math.max(0, i);
            if (!(badge.getNumber() == saMax)){
                badge.setNumber(saMax);
            }
            return;
        }
        // Zero or a negative count hides the badge. A stored count is cleared so it is not
        // shown if the badge reappears.
        badge.setVisible(false);
        if (badge.hasNumber()) {
            badge.clearNumber();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean windowFocused) {
        super.onWindowFocusChanged(windowFocused);
        // Runs once per activity instance, on first focus rather than in onCreate.
        if (windowFocused && !focusHandled) {
            focusHandled = true;
            LifecycleCallbacks.launchOnStop(this, "quit to app", new TabPageProvider(this, 1));
            LifecycleCallbacks.launchOnStop(this, "select browser tab", new TabPageProvider(this, 2));

            // API 32 and below asks for the legacy write permission. Newer versions create the
            // download folder directly.
            if (Build.VERSION.SDK_INT <= 32) {
                permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
            } else {
                //目录创建
                ensureDownloadDir();
            }

            BrowserLayoutBinding dao = DownloadDatabaseHolder.getDatabase().adShowDao();

            // Binds id 1, so the flow tracks the single ad_show_form row with that id and emits
            // again whenever that table changes.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ad_show_form WHERE id=?", 1);
            query.bindLong(1, 1);

            Flow Fadshow = CoroutinesRoom.createFlow((androidx.room.RoomDatabase) dao.database, false, new String[]{"ad_show_form"}, new AdShowQuery(dao, query, 0));

            Lifecycle.State state = Lifecycle.State.STARTED;
            // The collector is handed STARTED together with the flow, and this activity is also
            // passed in as the owner.
            ObjectChecks.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new OwnerFlowCollectorJob(this, state, Fadshow, null, this), 3);

            MaxInterstitialAd L0 = new MaxInterstitialAd("YOUR_AD_UNIT_ID", this);
            interstitialAd = L0;
            // Attaching the listener routes this ad's callbacks to the methods below.
            L0.setListener(this);
        }
        if (windowFocused && !clipboardChecked) {
            clipboardChecked = true;
            String clipboardData;
            String text = ClipboardHelper.getText(this);
            // isEmpty covers null, so startsWith never sees null. The "http" prefix also accepts
            // https links.
            if (!TextUtils.isEmpty(text) && text.startsWith("http")) {
                clipboardData = ClipboardHelper.getText(this);
            } else {
                clipboardData = null;
            }
            Logger.log(clipboardData, "ST--->获取粘贴板的内容11");
            // With no link, no check coroutine is started.
            if (!TextUtils.isEmpty(clipboardData)) {
                ObjectChecks.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new ClipboardUrlCheck(clipboardData, this, null), 3);
            }
        }
    }


    /**
     * Builds the path Downloads/SupDownloader in the public external storage. mkdirs also creates
     * any missing parents, and an existing folder is left alone.
     */
    public static void ensureDownloadDir() {
        Logger.log(Environment.getDataDirectory(), "ST--->获取data文件夹");
        String k = TextJoiner.join(new StringBuilder()
                .append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()),
                File.separator, "SupDownloader");

        File d = new File(k);
        if (!d.exists()) d.mkdirs();
    }

    @Override
    public final Resources getResources() {
        Resources resources = super.getResources();
        // Forces a font scale of 1.0, so text sizes ignore the user's system font size setting.
        // The update runs only when the scale differs.
        if (resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    public MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive failed loads. It is reset in onAdLoaded and drives the backoff delay.
     */
    public double retryAttempt;

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        Logger.log("...", "ST--->MAX广告加载成功");
        // A successful load ends the failure streak, so the next failure waits 2 seconds again.
        retryAttempt = 0.0;
        // The ad is shown as soon as it is ready, with no waiting for a user action.
        if (interstitialAd.isReady()){
            System.currentTimeMillis();
            interstitialAd.showAd();
        }
    }

    @Override
    public final void onAdLoadFailed(String p0, MaxError p1) {
        Logger.log(p1.getMessage(), "ST--->MAX广告加载失败");
        // Interstitial ad failed to load
        //重试
        retryAttempt += 1.0;
        // The delay is 2 to the power of the attempt count, capped at exponent 6. Attempt 1 waits
        // 2000 ms, attempt 3 waits 8000 ms, and attempt 6 or later waits 64000 ms.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, Math.min(6.0d, retryAttempt)));
        // A new handler tied to this activity is created for each retry; an
        // InterstitialLoadRunnable runs after the delay.
        LifecycleHandler handler = new LifecycleHandler(this);
        handler.postDelayed(new InterstitialLoadRunnable(this, 0), delayMillis);
    }

    @Override
    public final void onAdDisplayed(MaxAd p0) {
        // Runs on the IO dispatcher in the process-wide scope, so the job is not cancelled when
        // this activity is destroyed.
        ObjectChecks.launch(LifecycleOwnerKt.getLifecycleScope(ProcessLifecycleOwner.get()), Dispatchers.getIO(), 0, new CounterResetJob(null), 2);
    }

    @Override
    public final void onAdDisplayFailed(MaxAd p0, MaxError p1) {
        // Reloads at once without the backoff; a successful reload is then shown through
        // onAdLoaded.
        interstitialAd.loadAd();
    }


    @Override
    public final void onAdClicked(MaxAd p0) {
    }

    @Override
    public final void onAdHidden(MaxAd p0) {
    }
}
