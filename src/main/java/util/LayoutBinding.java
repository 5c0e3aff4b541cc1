package util;

import android.view.View;

/** Views of res/layout/item_floating.xml: the root row and its icon. */
public final class LayoutBinding {
    public final View root;
    public final View rootView;
    public final View iconView;
    public final int kind;

    public LayoutBinding(View root, View rootView, View iconView, int kind) {
        this.root = root;
        this.rootView = rootView;
        this.iconView = iconView;
        this.kind = kind;
    }
}
