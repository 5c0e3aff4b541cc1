/*
 * Shows a grid of site shortcuts: the constructor inflates the home layout into itself, binds the
 * grid to a lazily created SiteAdapter, and replaces the adapter's items with four fixed entries
 * before notifying it.
 */
package com.drarelor.browser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.drarelor.supdownloader.R;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.ui.AppActions;

import app.suggest.SiteAdapter;
import app.suggest.SiteItem;
import androidx.viewbinding.ViewBindings;

public final class HomeLayout extends LinearLayout {
    /**
     * The first getValue call runs AppActions.createSiteAdapter, and later calls return that same
     * adapter.
     */
    public final Lazy adapter;

    public HomeLayout(Context context) {
        this(context, null);
    }

    public final SiteAdapter getMyAdapter() {
        return (SiteAdapter)adapter.getValue();
    }

    public HomeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be assigned before getMyAdapter runs below, or the field would still be null inside
        // the constructor.
        this.adapter = LazyKt.lazy(AppActions.createSiteAdapter);
        ArrayList<SiteItem> myDataset = new ArrayList<>();
        // With this as root, the views are attached to this LinearLayout, and the returned view is
        // this layout itself.
        View rootView = View.inflate(context, R.layout.layout_browser_home, this);
        int gridViewId = R.id.gd;
        GridView gridView = (GridView) ViewBindings.findChildViewById(rootView, gridViewId);
        // A missing grid fails at once, with the resource name of the id in the message.
        if (gridView == null) {
            String s = rootView.getResources().getResourceName(gridViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(s));
        } else {
            LinearLayout rootLayout = (LinearLayout) rootView;
            gridView.setAdapter(getMyAdapter());
            myDataset.add(new SiteItem("Google", "https://www.google.com/"));
            myDataset.add(new SiteItem("Baidu", "https://www.baidu.com/"));
            myDataset.add(new SiteItem("Duck", "https://duckduckgo.com/"));
            myDataset.add(new SiteItem("twitter", "https://twitter.com/"));
            SiteAdapter myAdapter = getMyAdapter();
            ArrayList items = myAdapter.items;
            // Clearing before addAll replaces the contents rather than appending, so the adapter
            // holds exactly these four entries.
            items.clear();
            items.addAll(myDataset);
            myAdapter.notifyDataSetChanged();
        }
    }
}
