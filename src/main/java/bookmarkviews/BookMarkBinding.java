/*
 * Holds the bookmark list's root, back button, recycler view and toolbar, each set once. Nothing
 * here finds or inflates views, so the caller must supply them.
 */
package bookmarkviews;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.drarelor.widget.WaterfallToolbar;

/** View binding of the full-screen bookmark list. */
public final class BookMarkBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final RecyclerView recyclerView;
    public final WaterfallToolbar toolbar;

    public BookMarkBinding(LinearLayout root, ImageView backButton, RecyclerView recyclerView, WaterfallToolbar toolbar) {
        this.root = root;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
