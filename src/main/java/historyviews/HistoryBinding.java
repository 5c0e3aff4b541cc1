/*
 * Groups the inflated views of the history list screen so callers reach them through fields. The
 * constructor only stores the references it is given and does no inflation, lookup or null check.
 */
package historyviews;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.drarelor.widget.WaterfallToolbar;

/** View binding of the full-screen history list. */
public final class HistoryBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final RecyclerView recyclerView;
    public final WaterfallToolbar toolbar;

    public HistoryBinding(LinearLayout root, ImageView backButton, RecyclerView recyclerView, WaterfallToolbar toolbar) {
        this.root = root;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
