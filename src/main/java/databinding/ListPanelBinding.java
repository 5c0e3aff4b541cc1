/*
 * Finds a drawer panel's action button and list under its root view and keeps them together; bind
 * fails at once when either is absent instead of returning a partial binding.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarelor.supdownloader.R;
import androidx.viewbinding.ViewBindings;

/** Views of the drawer panels res/layout/history_layout.xml and layout_bookmark_collect.xml. */
public final class ListPanelBinding {
    public final View root;
    public final ImageView actionButton;
    public final RecyclerView list;

    public ListPanelBinding(View root, ImageView actionButton, RecyclerView list) {
        this.root = root;
        this.actionButton = actionButton;
        this.list = list;
    }

    public static ListPanelBinding bind(View view) {
        int id = R.id.actionButton;
        ImageView actionButton = (ImageView) ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            // id is moved on before each lookup, so the exception below names the view actually
            // missing: actionButton if the first lookup failed, list if the second.
            id = R.id.list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (list != null) {
                return new ListPanelBinding(view, actionButton, list);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
