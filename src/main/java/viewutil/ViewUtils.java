package viewutil;

import android.view.View;

public final class ViewUtils {
    private ViewUtils() {}

    public static View findChildViewById(View root, int id) {
        return com.bumptech.glide.c_2.l(id, root);
    }
}
