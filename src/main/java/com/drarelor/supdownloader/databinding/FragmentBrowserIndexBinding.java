/*
 * Wraps an inflated fragment_browser_index view whose root is itself the ViewPager2, so root and
 * viewPager hold the same object.
 */
package com.drarelor.supdownloader.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/** View binding of R.layout.fragment_browser_index: the tab pager is the root. */
public final class FragmentBrowserIndexBinding {
    public final ViewPager2 root;
    public final ViewPager2 viewPager;

    private FragmentBrowserIndexBinding(ViewPager2 root) {
        this.root = root;
        this.viewPager = root;
    }

    public static FragmentBrowserIndexBinding bind(View root) {
        // Any other root type, null included, fails here with a NullPointerException.
        if (!(root instanceof ViewPager2)) {
            throw new NullPointerException("rootView");
        }
        return new FragmentBrowserIndexBinding((ViewPager2) root);
    }
}
