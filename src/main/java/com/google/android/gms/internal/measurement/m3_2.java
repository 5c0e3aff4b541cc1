package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.Fragment;

/** Not Firebase: small view helpers the code calls under this name. */
public final class m3_2 {
    private m3_2() {}

    /** A Mobile Ads provider R8 merged under this name; named only by AnimatableTransform's dead ad kinds. */
    public static final Object c = new Object();

    public static void s(View view) { view.setVisibility(View.VISIBLE); }

    public static void l(View view) { view.setVisibility(View.GONE); }

    public static int r(int dp) { return (int) (dp * Resources.getSystem().getDisplayMetrics().density); }

    public static int k(Fragment fragment) { return j(fragment.requireActivity()); }

    public static int j(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
