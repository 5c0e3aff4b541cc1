/*
 * Finds the toolbar's thirteen required views under the view given to bind and casts them into
 * typed fields, grouping the url bar with its text; the first missing id aborts with an exception
 * naming it.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarelor.browser.widget.TabCountView;
import com.drarelor.supdownloader.R;
import androidx.viewbinding.ViewBindings;

/** Views of the tab shell's toolbar, res/layout/layout_stab_toolbar.xml (included as toolbar). */
public final class ToolbarBinding {
    /** The address shown while a page is open. */
    public static final class UrlBar {
        public final View root;
        /**
         * urlText is looked up from the toolbar root in bind, so nothing checks that it lies
         * inside this bar's root.
         */
        public final TextView urlText;

        public UrlBar(View root, TextView urlText) {
            this.root = root;
            this.urlText = urlText;
        }
    }

    public final View root;
    public final TabCountView tabCount;
    public final UrlBar urlBar;
    public final ViewGroup toolbarLayout;
    public final TextView btnCancel;
    public final ImageView btnForward;
    public final ImageView btnClear;
    public final AutoCompleteTextView searchInput;
    public final ImageView btnBack;
    public final ImageView btnReload;
    public final ImageView btnMenu;
    public final ViewGroup searchLayout;
    public final ViewGroup barLayout;

    private ToolbarBinding(View root, View[] v) {
        this.root = root;
        tabCount = (TabCountView) v[0];
        // urlBar takes two views, indices 1 and 2, so every later field sits one index past its
        // position among the fields.
        urlBar = new UrlBar(v[1], (TextView) v[2]);
        toolbarLayout = (ViewGroup) v[3];
        btnCancel = (TextView) v[4];
        btnForward = (ImageView) v[5];
        btnClear = (ImageView) v[6];
        searchInput = (AutoCompleteTextView) v[7];
        btnBack = (ImageView) v[8];
        btnReload = (ImageView) v[9];
        btnMenu = (ImageView) v[10];
        searchLayout = (ViewGroup) v[11];
        barLayout = (ViewGroup) v[12];
    }

    public static ToolbarBinding bind(View view) {
        // The order must match the constructor's indices; a view of the wrong type under a right
        // id fails there with a ClassCastException rather than here.
        int[] ids = {R.id.tabCount, R.id.urlBar, R.id.urlText, R.id.toolbarLayout, R.id.btnCancel, R.id.btnForward, R.id.btnClear,
                R.id.searchInput, R.id.btnBack, R.id.btnReload, R.id.btnMenu, R.id.searchLayout, R.id.barLayout};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches the children of view and their descendants and returns
            // null when the id is absent, which the check below turns into an exception.
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new ToolbarBinding(view, views);
    }
}
