/*
 * Provides a black-background FrameLayout that consumes every touch reaching it.
 */
package com.drarelor.supwebview;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import checks.ObjectChecks;

public final class SupFullscreenHolder extends FrameLayout {


    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning true claims the touch, so it is not passed back to the parent.
        return true;
    }

    public SupFullscreenHolder(Context context) {
        super(context);
        ObjectChecks.checkNotNullParameter(context, "context");
        this.setBackgroundColor(context.getResources().getColor(android.R.color.black));
    }
}
