package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.Fragment;

/** Small view and screen helpers: show/hide, dp to px, status-bar height. */
public final class m3_2 {
    private m3_2() {
    }

    public static void s(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void l(View view) {
        view.setVisibility(View.GONE);
    }

    public static int r(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int k(Fragment fragment) {
        return statusBarHeight(fragment.getResources());
    }

    public static int j(Activity activity) {
        return statusBarHeight(activity.getResources());
    }

    private static int statusBarHeight(Resources res) {
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
