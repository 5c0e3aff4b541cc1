/*
 * Drawer command meant to be posted to a DrawerLayout's message queue. Action 0 closes the start
 * drawer, 1 closes the end drawer, 2 opens the start drawer, and any other value opens the end
 * drawer.
 */
package app.jobs;

import androidx.drawerlayout.widget.DrawerLayout;

import com.drarelor.browser.ui.TabFragment;

import checks.ObjectChecks;

public final class DrawerToggleRunnable implements Runnable {
    public final int action;
    public final DrawerLayout drawer;

    public DrawerToggleRunnable(DrawerLayout drawerLayout, int action) {
        this.action = action;
        this.drawer = drawerLayout;
    }

    // 8388611 is Gravity.START, 8388613 is Gravity.END
    public final void run() {
        int currentAction = this.action;
        DrawerLayout drawerLayout = this.drawer;
        // The default branch catches every value other than 0, 1 and 2, so a negative or
        // out-of-range action opens the end drawer instead of failing.
        switch (currentAction) {
            case 0: {
                int defaultTabIndex = TabFragment.DEFAULT_TAB_INDEX;
                // Each branch checks the drawer for null before using it. A runnable built with a
                // null drawer therefore throws when it runs, not when it is created.
                ObjectChecks.checkNotNullParameter(drawerLayout, "$this_run");
                drawerLayout.closeDrawer(8388611);
                return;
            }
            case 1: {
                int defaultTabIndex = TabFragment.DEFAULT_TAB_INDEX;
                ObjectChecks.checkNotNullParameter(drawerLayout, "$this_run");
                drawerLayout.closeDrawer(8388613);
                return;
            }
            case 2: {
                int defaultTabIndex = TabFragment.DEFAULT_TAB_INDEX;
                ObjectChecks.checkNotNullParameter(drawerLayout, "$this_run");
                drawerLayout.openDrawer(8388611);
                return;
            }
            default: {
                int defaultTabIndex = TabFragment.DEFAULT_TAB_INDEX;
                ObjectChecks.checkNotNullParameter(drawerLayout, "$this_run");
                drawerLayout.openDrawer(8388613);
                return;
            }
        }
    }
}
