package com.google.android.material.datepicker;

import android.view.View;
import android.widget.AutoCompleteTextView;

import com.google.android.gms.internal.ads.po;

/** Focus listener of the url field (kind 3): while focused the clear button shows and the text is selected. */
public final class h_2 implements View.OnFocusChangeListener {
    public final po toolbar;
    public final int kind;

    public h_2(po toolbar, int kind) {
        this.toolbar = toolbar;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        toolbar.b.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        if (hasFocus) {
            ((AutoCompleteTextView) toolbar.c).selectAll();
        }
    }
}
