/*
 * A LinearLayout whose height is capped by maxHeight on every measure pass. The cap is read from
 * the first styleable attribute, or set to a fixed dp value when that attribute is zero, negative
 * or absent.
 */
package com.drarelor.supdownloader.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.drarelor.supdownloader.R;

import d9.ViewUtils;

public final class MaxHeightLinearLayout extends LinearLayout {
    public int maxHeight;

    public MaxHeightLinearLayout(Context context) {
        this(context, null);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MaxHeightLinearLayout, 0, 0);
        int configuredHeight;
        try {
            configuredHeight = a.getInteger(0, 0);
        } finally {
            a.recycle();
        }
        this.maxHeight = configuredHeight;
        if (configuredHeight <= 0) {
            // Fallback maximum height when none is configured
            this.maxHeight = ViewUtils.dpToPx(520);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is dropped, not combined with the cap. With maxHeight 300 and a
        // parent offering 200, children are still measured against at most 300.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(this.maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The value is taken as given, with no fallback for zero or negative values, and onMeasure
     * reads it on its next pass.
     */
    public final void setMaxHeightPx(int heightPx) {
        this.maxHeight = heightPx;
        invalidate();
    }
}
