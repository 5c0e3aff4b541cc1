package com.drarelor.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/** Rounded card with a shadow; the root of the browser's menu popup. */
public class CardShadowLayout extends CardView {
    public CardShadowLayout(Context context) {
        super(context);
    }

    public CardShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
