package com.google.android.gms.internal.ads;

import android.view.View;

/**
 * Not AdMob: a view binding of eleven views, used for R.layout.file_bottom_sheet_content
 * (DownloadBottomSheet) and R.layout.fragment_media (MediaFragment: g = layoutDeleteView,
 * h = layoutTop).
 */
public final class k4_2 {
    public final View a, b, c, d, e, f, g, h, i, j, k;

    public k4_2(View a, View b, View c, View d, View e, View f, View g, View h, View i, View j, View k) {
        this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; this.f = f;
        this.g = g; this.h = h; this.i = i; this.j = j; this.k = k;
    }
}
