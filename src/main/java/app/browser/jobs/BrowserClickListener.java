/*
 * Turns a click on one of the browser layout's views into a single call on BrowserLayout, picked
 * by the stored action code. Action 0 forwards the click to the layout's tab listener. Actions 1,
 * 2, 7, 11 and 12 call a static handler with the layout only, and actions 3 to 6, 8 to 10 and 13
 * also pass the clicked view.
 */
package app.browser.jobs;

import android.view.View;

import com.drarelor.browser.ui.TabFragment;
import com.drarelor.browser.widget.BrowserLayout;

import checks.ObjectChecks;

/**
 * One listener class serves many views, and action, fixed at construction, picks the handler. Any
 * value outside 0–13 falls to the default branch, which shows the home page instead of failing.
 */
public final class BrowserClickListener implements View.OnClickListener {
    /**
     * Read only in onClick. Being final, a listener instance keeps one behaviour for its whole
     * life.
     */
    public final int action;
    public final BrowserLayout layout;

    public BrowserClickListener(BrowserLayout layout, int action) {
        this.action = action;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        BrowserLayout layout = this.layout;
        switch (action) {
            case 0: {
                int i = BrowserLayout.DEFAULT_VALUE;
                ObjectChecks.requireParameter(layout, "this$0");
                TabListener listener = layout.getIBrowserLayout();
                // When no tab listener is attached, the click is dropped without any other effect.
                if (listener != null) {
                    // The cast assumes the listener is a TabFragment; any other implementation
                    // makes this throw ClassCastException.
                    TabFragment tabFragment = (TabFragment) listener;
                    // The view id lets the fragment tell which control was pressed, and the view
                    // itself comes along with it.
                    tabFragment.onItemClick(view.getId(), view);
                 }
                 return;
            }
            case 1:
                BrowserLayout.onBookmarkAddClick(layout);
                return;
            case 2:
                BrowserLayout.onRefreshClick(layout);
                return;
            case 3:
                BrowserLayout.onHistoryClick(layout, view);
                return;
            case 4:
                BrowserLayout.onShareClick(layout, view);
                return;
            case 5:
                BrowserLayout.onUrlCopyClick(layout, view);
                return;
            case 6:
                BrowserLayout.onSettingsMenuClick(layout, view);
                return;
            case 7:
                BrowserLayout.onExitClick(layout);
                return;
            case 8:
                BrowserLayout.onDraggingFloatClick(layout, view);
                return;
            case 9:
                BrowserLayout.onActionClick(layout, view);
                return;
            case 10:
                BrowserLayout.onSettingClick(layout, view);
                return;
            case 11:
                BrowserLayout.onGoBackClick(layout);
                return;
            case 12:
                BrowserLayout.onGoForwardClick(layout);
                return;
            case 13:
                BrowserLayout.onCollectionsClick(layout, view);
                return;
            default:
                BrowserLayout.onGoHomeClick(layout);
                return;
        }
    }
}
