/*
 * A FrameLayout that, on each layout request, also posts one shared runnable to run after the
 * current message.
 */
package com.drarelor.supdownloader.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import x0.RelayoutRunnable;

public final class MyFrameLayout extends FrameLayout {
    public static final int DEFAULT_STATE = 0;
    public final RelayoutRunnable relayoutTask = new RelayoutRunnable(3, this);

    public MyFrameLayout(Context context) {
        this(context, null);
    }

    public MyFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void requestLayout() {
        super.requestLayout();
        // The post comes after super and happens once per call, so several requests queue the same
        // instance several times.
        post(this.relayoutTask);
    }
}
