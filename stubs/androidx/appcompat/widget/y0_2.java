// Stand-in for material ExtendedFloatingActionButton's private Size interface, implemented by app.multiplex.MultiplexAdapter's dead role.
package androidx.appcompat.widget;

import android.view.ViewGroup;

public interface y0_2 {
    int e();

    int g();

    int getHeight();

    int getWidth();

    ViewGroup.LayoutParams getLayoutParams();
}
