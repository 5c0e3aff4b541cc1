/*
 * Hosts two tabs, downloads and media, as fragments in one container, with only the selected one
 * attached. The bottom navigation picks the start tab from selectedTabLazy and hands later
 * selections to TabSelectListener. Badges on two menu items start from the counts in AppEvents.
 * They are then kept current by coroutines that collect the task and media DAO flows in the
 * lifecycle scope. The view binding is built by hand in onCreate, which throws if a required child
 * view is missing.
 */
package com.drarelor.supdownloader.ui.file;

import actions.DialogActionListener;

import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Lifecycle;

import app.dialog.BaseActivity;
import app.lifecycle.LifecycleCallbacks;

import checks.ObjectChecks;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.drarelor.download.ui.DownloadFragment;
import com.drarelor.media.MediaFragment;
import com.drarelor.supdownloader.R;

import download.DownloadDatabaseHolder;

import filetabs.BadgeCollectBlock;
import filetabs.FragmentProvider;
import filetabs.TabSelectListener;

import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

import providers.ActivityValueProvider;

import state.AppEvents;

import lang.LazyValue;

import tracker.TrackerSession;

import trackerholder.TrackerHolder;

import views.FileActivityBinding;

import viewutil.ViewUtils;
import androidx.lifecycle.LifecycleOwnerKt;

public final class SFileActivity extends BaseActivity {

    public static final int INITIAL_TAB = 0;

    /**
     * Kotlin lazy without locking, read only on the main thread in onCreate; 0 selects the
     * download tab, and any other value selects media.
     */
    public final Object selectedTabLazy;
    public FileActivityBinding binding;

    /**
     * Lazy so the same fragment instance is the one added in onCreate and later attached or
     * detached by showTab.
     */
    public final LazyValue downloadFragmentLazy;

    public final LazyValue mediaFragmentLazy;

    public final ActivityResultLauncher launcher;

    public SFileActivity() {
        FragmentProvider downloadFragmentFactory = new FragmentProvider(this, 0);

        this.downloadFragmentLazy = new LazyValue(downloadFragmentFactory);

        FragmentProvider mediaFragmentFactory = new FragmentProvider(this, 1);

        this.mediaFragmentLazy = new LazyValue(mediaFragmentFactory);

        this.selectedTabLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityValueProvider(11, this));

        this.launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });
    }

    /**
     * Attaches the fragment whose position equals tabItemID and detaches the other, all within the
     * caller's transaction. With 1, downloads is detached and media attached; a value outside 0
     * and 1 detaches both.
     */
    public final void showTab(FragmentTransaction transactionInstance, int tabItemID) {
        DownloadFragment downloadFragment = (DownloadFragment) this.downloadFragmentLazy.getValue();
        MediaFragment mediaFragment = (MediaFragment) this.mediaFragmentLazy.getValue();

        int fragmentIndex = 0;
        Fragment[] fragmentArray = new Fragment[2];
        fragmentArray[0] = downloadFragment;
        fragmentArray[1] = mediaFragment;

        int i = 0;
        int fragmentsLength = fragmentArray.length;
        while (i < fragmentsLength) {
            Fragment fragment = fragmentArray[i];

            int itemID = fragmentIndex + 1;

            if (fragmentIndex == tabItemID) {
                transactionInstance.attach(fragment);
            } else {
                transactionInstance.detach(fragment);
            }

            i++;
            fragmentIndex = itemID;
        }
    }

    /**
     * The first argument is the count shown, and menuIndex is a position in the navigation menu. A
     * positive count shows the badge with that number; zero or less hides it and clears its
     * number. Calling before onCreate has built the binding throws.
     */
    public final void updateBadge(int itemId, int menuIndex) {
        FileActivityBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        BottomNavigationView bottomNavigationView = (BottomNavigationView) currentBinding.navView;
        Menu menu = bottomNavigationView.getMenu();
        int navId = menu.getItem(menuIndex).getItemId();
        BadgeDrawable badgeDrawable = bottomNavigationView.getOrCreateBadge(navId);
        badgeDrawable.setBackgroundColor(getColor(R.color.app_ff0000));
        if (itemId > 0) {
            badgeDrawable.setVisible(true);
            badgeDrawable.setNumber(itemId);
        } else {
            badgeDrawable.setVisible(false);

            BottomNavigationView bottomNavigationView1 = (BottomNavigationView) currentBinding.navView;
            bottomNavigationView1.clearAnimation();
            badgeDrawable.clearNumber();
        }
    }

    /**
     * Suppresses the close animation, using overrideActivityTransition from API 34 and
     * overridePendingTransition on older releases.
     */
    @Override
    public final void finish() {
        super.finish();
        if (Build.VERSION.SDK_INT >= 34) {
            overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, 0, 0);
        } else {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            savedInstanceState.getBoolean("kk");
        }
        TrackerSession universeTracer = TrackerHolder.session;
        Object[] array = new Object[0];
        universeTracer.getClass();
        TrackerSession.record(array);

        EdgeToEdge.enable(this);

        // Inflated by hand, then each required child is looked up in turn: container, then line,
        // then nav_view. The first one missing chooses the id named in the exception at the end.
        View inflateView = getLayoutInflater().inflate(R.layout.activity_sfile, null, false);

        LinearLayout currentLayout = (LinearLayout) inflateView;
        int layoutPath;
        if ((FragmentContainerView) ViewUtils.findChildViewById(inflateView, R.id.file_container) != null) {
            View lineView = ViewUtils.findChildViewById(inflateView, R.id.line);
            if (lineView != null) {
                BottomNavigationView navView = (BottomNavigationView) ViewUtils.findChildViewById(inflateView, R.id.nav_view);
                if (navView != null) {
                    this.binding = new FileActivityBinding(currentLayout, lineView, navView);

                    setContentView(currentLayout);

                    int selectedTabIndex = ((Number) ((Lazy) this.selectedTabLazy).getValue()).intValue();
                    // Fragments are added only on first creation; after recreation the fragment
                    // manager restores them with their attached or detached state, and adding them
                    // again would put duplicates in the container.
                    if (savedInstanceState == null) {
                        FragmentManager homePageDeciding = getSupportFragmentManager();

                        homePageDeciding.getClass();

                        FragmentTransaction homePageDividing = homePageDeciding.beginTransaction();
                        homePageDividing.add(R.id.file_container, (DownloadFragment) this.downloadFragmentLazy.getValue(), "task");
                        homePageDividing.add(R.id.file_container, (MediaFragment) this.mediaFragmentLazy.getValue(), "media");

                        // Running showTab inside the same transaction as the adds means the
                        // unselected fragment is detached before it ever shows.
                        showTab(homePageDividing, selectedTabIndex);

                        homePageDividing.commit();
                    }

                    NavigationBarView pageSwitchingMonitoring = (NavigationBarView) findViewById(R.id.nav_view);
                    pageSwitchingMonitoring.setLabelVisibilityMode(NavigationBarView.LABEL_VISIBILITY_UNLABELED);
                    // Index 0 selects the download item; every other index selects the media item,
                    // as showTab does.
                    pageSwitchingMonitoring.setSelectedItemId(selectedTabIndex == 0 ? R.id.nav_graph_download : R.id.nav_graph_media);
                    pageSwitchingMonitoring.setOnItemSelectedListener(new TabSelectListener(0, this));
                    // Start the badges from the counts already in AppEvents; the collectors
                    // launched below update them later.
                    updateBadge(AppEvents.taskBadgeCount, 1);
                    updateBadge(AppEvents.mediaBadgeCount, 2);

                    LinkedHashMap contextCoroutine = LifecycleCallbacks.pendingCallbacks;
                    Flow unfoldingActions = DownloadDatabaseHolder.getDatabase().taskDao().observeTasks();

                    Lifecycle.State organizationalTiers = Lifecycle.State.DESTROYED;

                    // Both BadgeCollectBlock instances differ only in the flow they collect and
                    // their final 0 or 1 argument; each runs in the lifecycle scope and ends with
                    // the activity.
                    ObjectChecks.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new BadgeCollectBlock(this, unfoldingActions, null, this, 0), 3);

                    Flow actionUnfolding = DownloadDatabaseHolder.getDatabase().mediaDao().observeMedia();
                    ObjectChecks.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new BadgeCollectBlock(this, actionUnfolding, null, this, 1), 3);
                    LifecycleCallbacks.launchOnStop(this, "downloadAction", new DialogActionListener(19, this));

                    return;
                }
                layoutPath = R.id.nav_view;
            } else {
                layoutPath = R.id.line;
            }
        } else {
            layoutPath = R.id.file_container;
        }

        // Reached only when a required view is missing; the message gives the resource name of the
        // first one that was not found.
        String layoutName = currentLayout.getResources().getResourceName(layoutPath);
        throw new NullPointerException("Missing required view with ID: ".concat(layoutName));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Written into every saved bundle; onCreate skips re-adding fragments because that bundle
        // is non-null.
        outState.putBoolean("kk", true);
        TrackerSession universeTracer = TrackerHolder.session;
        Object[] array = new Object[0];
        universeTracer.getClass();
        TrackerSession.record(array);
    }
}
