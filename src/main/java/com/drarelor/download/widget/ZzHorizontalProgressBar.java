/*
 * A ProgressBar fixed to the platform horizontal style with a maximum of 100, so callers pass
 * percentages directly.
 */
package com.drarelor.download.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The download row's horizontal progress bar, 0..100. */
public class ZzHorizontalProgressBar extends ProgressBar {
    public ZzHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        // Set after super, so it overrides any max given in XML.
        setMax(100);
    }
}
