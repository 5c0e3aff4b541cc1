package x0;

import android.view.View;

/** Measures and lays out a view again at its current size (a requestLayout the parent did not honour). */
public final class RelayoutRunnable implements Runnable {
    public final int kind;
    public final View view;

    public RelayoutRunnable(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        View v = this.view;
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }
}
