/*
 * Inflates the menu popup and finds its fourteen required views by id, stopping at the first one
 * absent; the constructor then casts each found view to its field's type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarelor.supdownloader.R;
import androidx.viewbinding.ViewBindings;

/** Views of the tab shell's menu popup, res/layout/menu_bar.xml. */
public final class MenuBarBinding {
    public final LinearLayout root;
    public final ImageView ivRefresh;
    public final LinearLayout layoutBar;
    public final TextView tvBookmarkAdd;
    public final TextView tvUrlCopy;
    public final CompoundButton pcEnabledSwitch;
    public final TextView tvClose;
    public final TextView tvHistory;
    public final TextView tvForward;
    public final TextView tvBack;
    public final TextView tvCloseTab;
    public final TextView tvQuit;
    public final CompoundButton adBlockSwitch;
    public final TextView tvReload;
    public final TextView tvCancel;

    /**
     * Each index matches the position of its id in inflate's array; a view of another type in the
     * layout fails here with a ClassCastException.
     */
    private MenuBarBinding(LinearLayout root, View[] v) {
        this.root = root;
        ivRefresh = (ImageView) v[0];
        layoutBar = (LinearLayout) v[1];
        tvBookmarkAdd = (TextView) v[2];
        tvUrlCopy = (TextView) v[3];
        pcEnabledSwitch = (CompoundButton) v[4];
        tvClose = (TextView) v[5];
        tvHistory = (TextView) v[6];
        tvForward = (TextView) v[7];
        tvBack = (TextView) v[8];
        tvCloseTab = (TextView) v[9];
        tvQuit = (TextView) v[10];
        adBlockSwitch = (CompoundButton) v[11];
        tvReload = (TextView) v[12];
        tvCancel = (TextView) v[13];
    }

    public static MenuBarBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the returned root is attached to nothing and the layout
        // attributes on its own XML tag are not applied.
        View view = inflater.inflate(R.layout.menu_bar, null, false);
        // This order is the contract with the constructor: inserting or moving an id means
        // shifting every index after it there too.
        int[] ids = {R.id.ivRefresh, R.id.layoutBar, R.id.tvBookmarkAdd, R.id.tvUrlCopy, R.id.pcEnabledSwitch, R.id.tvClose,
                R.id.tvHistory, R.id.tvForward, R.id.tvBack, R.id.tvCloseTab, R.id.tvQuit, R.id.adBlockSwitch, R.id.tvReload,
                R.id.tvCancel};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The layout's root must be a LinearLayout or this cast throws.
        return new MenuBarBinding((LinearLayout) view, views);
    }
}
