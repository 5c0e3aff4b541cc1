/*
 * A LinearLayout that starts hidden with its vertical translation set to its height plus its
 * bottom coordinate. Construction requires a non-null context and attribute set.
 */
package com.drarelor.browser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

public final class SlideUpView extends LinearLayout {
    public SlideUpView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        setVisibility(GONE);
        float bottom = getBottom();
        float height = getHeight();
        setTranslationY(height + bottom);
    }
}
