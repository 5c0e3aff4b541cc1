package com.google.android.gms.internal.ads;

import android.view.View;

/**
 * Views of the browser toolbar (the include "toolbar" in browser_layout.xml): r root, b clear
 * button (actionRight), c url field (etSearch), d menu button (ivAction), e ivHome, f llSearch,
 * g llSearchBox, q tab count, s toolbar layout, t its child row.
 */
public final class po {
    public final View r;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View q;
    public final View s;
    public final View t;

    public po(View r, View b, View c, View d, View e, View f, View g, View q, View s, View t) {
        this.r = r;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.q = q;
        this.s = s;
        this.t = t;
    }
}
