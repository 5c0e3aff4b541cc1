/*
 * Same lookup through ViewBindings, returning null when no descendant has the id.
 */
package viewutils;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public final class ViewUtils {
    private ViewUtils() {}

    public static View findChildById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
