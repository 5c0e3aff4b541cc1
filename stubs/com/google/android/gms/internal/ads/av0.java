// Stand-in for a Google Mobile Ads SDK internal (signal collection), named only by the dead ad kinds 1/2 of
// app/animation/AnimatableTransform; nothing constructs those kinds.
package com.google.android.gms.internal.ads;

public final class av0 {
    public static av0 n(ri0 a, ri0 b, ri0 c, ri0 d, hh0 e, hj0[] rest) { return new av0(); }
}
