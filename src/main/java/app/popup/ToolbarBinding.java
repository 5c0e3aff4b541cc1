/*
 * Holds the menu popup's views, with every field set once in the constructor. Fourteen views come
 * in but seventeen fields go out, because some views have more than one field. The go-forward
 * button is also forwardButton, and the refresh button is also refreshButton and actionButton.
 */
package app.popup;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

/** Views of res/layout/popup_tab_browser_menu.xml (the browser's menu popup). */
public final class ToolbarBinding {
    public final Switch adBlockSwitch;
    public final ImageButton ivGoBack;
    public final ImageButton ivGoForward;
    public final ImageButton forwardButton;
    public final ImageButton ivGoHome;
    public final ImageButton ivRefresh;
    public final ImageButton refreshButton;
    public final ImageButton actionButton;
    public final LinearLayout layoutBar;
    public final Switch pcEnabledSwitch;
    public final TextView tvBookmarkAdd;
    public final TextView tvCollectionsBookmark;
    public final TextView tvExit;
    public final TextView tvHistory;
    public final TextView tvSetting;
    public final TextView tvShare;
    public final TextView tvUrlCopy;

    public ToolbarBinding(Switch adBlockSwitch, ImageButton ivGoBack, ImageButton ivGoForward, ImageButton ivGoHome,
            ImageButton ivRefresh, LinearLayout layoutBar, Switch pcEnabledSwitch, TextView tvBookmarkAdd,
            TextView tvCollectionsBookmark, TextView tvExit, TextView tvHistory, TextView tvSetting, TextView tvShare,
            TextView tvUrlCopy) {
        this.adBlockSwitch = adBlockSwitch;
        this.ivGoBack = ivGoBack;
        // A chained assignment stores one reference in both fields, so a listener set through
        // either name lands on the same button.
        this.ivGoForward = this.forwardButton = ivGoForward;
        this.ivGoHome = ivGoHome;
        // Evaluated right to left: actionButton, then refreshButton, then ivRefresh all receive
        // the same ivRefresh reference.
        this.ivRefresh = this.refreshButton = this.actionButton = ivRefresh;
        this.layoutBar = layoutBar;
        this.pcEnabledSwitch = pcEnabledSwitch;
        this.tvBookmarkAdd = tvBookmarkAdd;
        this.tvCollectionsBookmark = tvCollectionsBookmark;
        this.tvExit = tvExit;
        this.tvHistory = tvHistory;
        this.tvSetting = tvSetting;
        this.tvShare = tvShare;
        this.tvUrlCopy = tvUrlCopy;
    }
}
