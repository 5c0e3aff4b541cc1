package androidx.appcompat.widget;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The app's view binding of res/layout/activity_stab.xml (the tab shell): a the floating button,
 * b the line over the bottom bar, c the bottom navigation, d the toolbar's binding
 * (databinding.ToolbarBinding), e the web view container, f the page progress bar.
 */
public final class y_2 {
    public final LinearLayout root;
    public final View a;
    public final View b;
    public final View c;
    public final Object d;
    public final View e;
    public final View f;

    public y_2(LinearLayout root, View a, View b, View c, Object d, View e, View f) {
        this.root = root;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
