package shared;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.drarelor.supdownloader.R;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the action bar include (first = back button, second = right button) and of the screens
 * built on it: fragment_blacklist (first = action bar, second = RecyclerView rv) and
 * fragment_simple_browser (first = action bar, second = FrameLayout contentView).
 */
public final class ContentBinding {
    public final View root;
    public final Object first;
    public final Object second;
    public final int kind;

    public ContentBinding(View root, Object first, Object second, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /** Binds the action bar include: its back (first) and right (second) ImageButtons. */
    public static ContentBinding bind(View view) {
        int id = R.id.ibBack;
        ImageButton back = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (back != null) {
            id = R.id.ibRight;
            ImageButton right = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (right != null) {
                return new ContentBinding(view, back, right, 0);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        return (LinearLayout) this.root;
    }
}
