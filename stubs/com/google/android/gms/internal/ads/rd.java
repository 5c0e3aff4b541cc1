// Stand-in for a Google Mobile Ads SDK internal (signal collection), named only by the dead ad kinds 1/2 of
// app/animation/AnimatableTransform; nothing constructs those kinds.
package com.google.android.gms.internal.ads;

public final class rd {
    public rd(ad1 a, ad1 b, e80 provider, wc1 map, int kind) {}
}
