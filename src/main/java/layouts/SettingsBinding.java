/*
 * Holds the settings screen's views as final references that the constructor stores once, with no
 * lookup or inflation.
 */
package layouts;

import android.widget.LinearLayout;
import android.widget.TextView;

import shared.ContentBinding;

/** Views of res/layout/fragment_setting.xml. */
public final class SettingsBinding {
    public final LinearLayout root;
    public final ContentBinding actionBar;
    public final LinearLayout layoutBrowser;
    public final TextView tvBlacklist;
    public final TextView tvBrowserEngine;
    /** The engine label, as the engine-list job and the picker dialog name it. */
    public final TextView tvEngineName;
    public final TextView selectedItemText;
    public final TextView tvCheckUpdate;
    public final TextView tvDownloadLocation;
    public final TextView tvPrivacyPolicy;
    public final TextView tvVersion;

    public SettingsBinding(LinearLayout root, ContentBinding actionBar, LinearLayout layoutBrowser, TextView tvBlacklist,
            TextView tvBrowserEngine, TextView tvCheckUpdate, TextView tvDownloadLocation, TextView tvPrivacyPolicy,
            TextView tvVersion) {
        this.root = root;
        this.actionBar = actionBar;
        this.layoutBrowser = layoutBrowser;
        this.tvBlacklist = tvBlacklist;
        // The browser engine, engine name and selected item fields all refer to one TextView, so
        // text written through any of them changes that same view. The constructor has no separate
        // argument for the other two.
        this.tvBrowserEngine = this.tvEngineName = this.selectedItemText = tvBrowserEngine;
        this.tvCheckUpdate = tvCheckUpdate;
        this.tvDownloadLocation = tvDownloadLocation;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvVersion = tvVersion;
    }
}
