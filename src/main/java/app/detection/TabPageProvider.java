/*
 * Zero-argument lambda for the root activity, whose kind is fixed at construction and selects one
 * of two jobs. Kinds 0, 3 and any kind above 3 supply the fragment host for a bottom-navigation
 * tab. They reuse the host registered in the fragment manager under the tab's tag, or create one
 * from the tab's navigation graph id. Kind 1 opens an exit-confirmation dialog. Kind 2 clicks the
 * browser item in the navigation bar and selects tab 0. Both of these return Unit. invoke is the
 * entry point and routes to getTabFragment or handleBackAction.
 */
package app.detection;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.drarelor.supdownloader.R;
import com.drarelor.supdownloader.SupRootActivity;

import adshow.BookmarkDao;
import kotlin.Unit;
import checks.ObjectChecks;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.heartbeat.TabFragmentFactory;
import tabs.FragmentStackHostFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TabPageProvider extends Lambda implements Function0 {

    /**
     * 0 maps to the home tab, 3 to media, 4 or more to the task tab, 1 to the exit dialog and 2 to
     * the browser switch.
     */
    public final int kind;
    public final SupRootActivity activity;

    public TabPageProvider(SupRootActivity supRootActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = supRootActivity;
    }

    public final FragmentStackHostFragment getTabFragment() {
        int kind = this.kind;
        SupRootActivity supRootActivity = this.activity;
        switch (kind) {
            case 0:
                // Reusing the host already registered under the tag keeps that tab's fragment
                // stack; only a missing host is created from the graph id.
                FragmentStackHostFragment fragmentStackHostFragment = (FragmentStackHostFragment) supRootActivity.getSupportFragmentManager().findFragmentByTag("home");
                if (fragmentStackHostFragment == null) {
                    int homeMarker = FragmentStackHostFragment.companionMarker;
                    return TabFragmentFactory.create(supRootActivity.browserNavGraphId);
                }
                return fragmentStackHostFragment;
            case 3:
                FragmentStackHostFragment fragmentStackHostFragment2 = (FragmentStackHostFragment) supRootActivity.getSupportFragmentManager().findFragmentByTag("media");
                if (fragmentStackHostFragment2 == null) {
                    int mediaMarker = FragmentStackHostFragment.companionMarker;
                    return TabFragmentFactory.create(supRootActivity.mediaNavGraphId);
                }
                return fragmentStackHostFragment2;
            // Any kind other than 0 or 3 lands here and gets the task tab host.
            default:
                FragmentStackHostFragment fragmentStackHostFragment3 = (FragmentStackHostFragment) supRootActivity.getSupportFragmentManager().findFragmentByTag("task");
                if (fragmentStackHostFragment3 == null) {
                    int taskMarker = FragmentStackHostFragment.companionMarker;
                    return TabFragmentFactory.create(supRootActivity.downloadNavGraphId);
                }
                return fragmentStackHostFragment3;
        }
    }

    @Override // functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        switch (kind) {
            case 0:
                return getTabFragment();
            case 1:
                handleBackAction();
                return unit;
            case 2:
                handleBackAction();
                return unit;
            case 3:
                return getTabFragment();
            default:
                return getTabFragment();
        }
    }

    /**
     * invoke calls this only for kinds 1 and 2; any kind other than 1 takes the browser-switch
     * branch.
     */
    public final void handleBackAction() {
        int kind = this.kind;
        SupRootActivity supRootActivity = this.activity;
        switch (kind) {
            case 1:
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(supRootActivity, R.style.M3DialogTheme);
                alertDialogBuilder.setTitle(R.string.exit_app);
                alertDialogBuilder.setPositiveButton(R.string.dialogPosBtn, new com.applovin.impl.mediation.debugger.c_2(supRootActivity, 7));
                // Only the positive button gets a listener; the negative button passes null, so it
                // just dismisses the dialog.
                alertDialogBuilder.setNegativeButton(R.string.dialogNavBtn, null);
                alertDialogBuilder.show();
                return;
            default:
                BookmarkDao rootBinding = supRootActivity.binding;
                if (rootBinding != null) {
                    // Finds the browser item under the navigation view's first child and clicks
                    // it, then also selects tab 0 directly.
                    View childAt = ((BottomNavigationView) rootBinding.navView).getChildAt(0);
                    ObjectChecks.checkNotNullExpressionValue(childAt, "binding.navView.getChildAt(0)");
                    childAt.findViewById(R.id.nav_graph_browser).performClick();
                    supRootActivity.selectTab(0);
                    return;
                }
                // Throws if binding is unset, so the throw null after it is never reached.
                ObjectChecks.throwUninitialized("binding");
                throw null;
        }
    }
}
