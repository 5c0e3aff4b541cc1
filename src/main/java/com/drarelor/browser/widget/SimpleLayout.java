/*
 * Stacks all children at its top-left corner, each offset only by padding and its own margins, and
 * sizes itself to the largest child. onMeasure measures every non-GONE child with its margins and
 * takes the largest width and height plus padding. onLayout then places each child at its measured
 * size. The layout-params overrides make children carry MarginLayoutParams, which both passes cast
 * to without a check.
 */
package com.drarelor.browser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class SimpleLayout extends ViewGroup {
    @Override
    public final boolean shouldDelayChildPressedState() {
        return false;
    }

    public SimpleLayout(Context context) {
        super(context);
    }

    public SimpleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public final LayoutParams generateLayoutParams(LayoutParams layoutParams) {
        return (LayoutParams) (new MarginLayoutParams(layoutParams));
    }

    @Override
    public final LayoutParams generateLayoutParams(AttributeSet layoutParams) {
        // Reads the layout size and margin attributes from XML.
        MarginLayoutParams marginLayoutParams = new MarginLayoutParams(this.getContext(), layoutParams);
        return marginLayoutParams;
    }

    public SimpleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, 0);
    }

    @Override
    public final boolean checkLayoutParams(LayoutParams layoutParams) {
        // Returning false makes ViewGroup convert a child's params through
        // generateLayoutParams(LayoutParams) when the child is added.
        return layoutParams instanceof MarginLayoutParams;
    }

    @Override
    public final LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill this layout.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }


    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // l, t, r and b are ignored, so positions come only from padding and margins; for example,
        // paddingLeft 4, leftMargin 8 and width 100 give left 12 and right 112.
        int count = this.getChildCount();

        for(int i = 0; i < count; ++i) {
            View child = this.getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams)child.getLayoutParams();
            int childLeft = this.getPaddingLeft() + lp.leftMargin;
            int childTop = this.getPaddingTop() + lp.topMargin;
            int childRight = childLeft + child.getMeasuredWidth();
            int childBottom = childTop + child.getMeasuredHeight();
            child.layout(childLeft, childTop, childRight, childBottom);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = this.getChildCount();
        int maxWidth = 0;
        int maxHeight = 0;
        int childState = 0;
        for(int i = 0; i < count; ++i) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Measured against this layout's own specs with no space marked as used, so each
                // child may take the full size less padding and margins.
                this.measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                childState = combineMeasuredStates(childState, child.getMeasuredState());
            }
        }

        // For example, a 100x50 child with 8 px margins on all sides and 4 px padding gives 116 +
        // 8 = 124 wide and 66 + 8 = 74 high.
        maxWidth += getPaddingLeft() + getPaddingRight();
        maxHeight += getPaddingTop() + getPaddingBottom();
        maxWidth = Math.max(maxWidth, this.getSuggestedMinimumWidth());
        maxHeight = Math.max(maxHeight, this.getSuggestedMinimumHeight());
        // The height state is shifted 16 bits, as resolveSizeAndState expects for height; under an
        // AT_MOST 100 width spec, a wanted 124 resolves to 100 with the too-small bit set.
        this.setMeasuredDimension(resolveSizeAndState(maxWidth, widthMeasureSpec, childState), resolveSizeAndState(maxHeight, heightMeasureSpec, childState << 16));
    }
}
