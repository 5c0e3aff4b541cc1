package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** Views of res/layout/activity_tab_browser.xml (the tab switcher). */
public final class ActivityTabBrowserBinding {
    public final LinearLayout root;
    public final ImageView ivAdd;
    public final ImageView ivBack;
    public final RecyclerView recy;

    public ActivityTabBrowserBinding(LinearLayout root, ImageView ivAdd, ImageView ivBack, RecyclerView recy) {
        this.root = root;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.recy = recy;
    }
}
