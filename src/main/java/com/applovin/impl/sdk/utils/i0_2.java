package com.applovin.impl.sdk.utils;

import android.view.ViewGroup;

import com.drarelor.browser.widget.BrowserLayout;

import app.databinding.BrowserBinding;

/**
 * Posted after a layout change (kind 17, binding, BrowserLayout): the page starts right under the
 * toolbar, so the web container is moved down by the toolbar's height.
 */
public final class i0_2 implements Runnable {
    public final Object a;
    public final int kind;
    public final Object b;

    public i0_2(Object a, int kind, Object b) {
        this.a = a;
        this.kind = kind;
        this.b = b;
    }

    @Override
    public void run() {
        BrowserBinding binding = (BrowserBinding) a;
        int height = binding.toolbar.r.getHeight();
        if (height == 0) {
            binding.toolbar.r.measure(0, 0);
            height = binding.toolbar.r.getMeasuredHeight();
        }
        ((BrowserLayout) b).setWebViewTranslation(height);
    }
}
