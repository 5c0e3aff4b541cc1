package viewutils;

import android.view.View;

public final class ViewUtils {
    private ViewUtils() {}

    public static View findChildById(View root, int id) {
        return com.bumptech.glide.c_2.l(id, root);
    }
}
