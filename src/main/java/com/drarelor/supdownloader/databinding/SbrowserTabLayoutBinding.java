/*
 * Looks up the tab layout's views under a given root and holds them, failing at bind time if any
 * is missing. find is the shared lookup, and SbrowserToolbarBinding uses it too. The toolbar is
 * bound by passing the view found under R.id.toolbar to SbrowserToolbarBinding.bind, so binding a
 * tab also checks every toolbar view.
 */
package com.drarelor.supdownloader.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarelor.browser.widget.DragFloatActionView;
import com.drarelor.supdownloader.R;
import com.drarelor.supwebview.WebProgress;
import androidx.viewbinding.ViewBindings;

/** View binding of R.layout.sbrowser_tab_layout (a merge: root is the SBrowserTab it is inflated into). */
public final class SbrowserTabLayoutBinding {
    public final ViewGroup root;
    public final SwipeRefreshLayout srl;
    public final FrameLayout webContainer;
    public final SbrowserToolbarBinding toolbar;
    public final WebProgress webPb;
    public final DragFloatActionView draggingFloat;

    private SbrowserTabLayoutBinding(ViewGroup root, SwipeRefreshLayout srl, FrameLayout webContainer,
            SbrowserToolbarBinding toolbar, WebProgress webPb, DragFloatActionView draggingFloat) {
        this.root = root;
        this.srl = srl;
        this.webContainer = webContainer;
        this.toolbar = toolbar;
        this.webPb = webPb;
        this.draggingFloat = draggingFloat;
    }

    public static SbrowserTabLayoutBinding bind(View root) {
        // Arguments are evaluated left to right, so the exception names the first absent id in
        // this order; each cast throws ClassCastException if its id sits on a view of another
        // type.
        return new SbrowserTabLayoutBinding((ViewGroup) root,
                (SwipeRefreshLayout) find(R.id.srl, root),
                (FrameLayout) find(R.id.webContainer, root),
                SbrowserToolbarBinding.bind(find(R.id.toolbar, root)),
                (WebProgress) find(R.id.webPb, root),
                (DragFloatActionView) find(R.id.draggingFloat, root));
    }

    /** The view with id under root; throws naming the id the layout lacks. */
    static View find(int id, View root) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName turns the numeric id into its resource name, so the message shows
            // which id the layout lacks.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
