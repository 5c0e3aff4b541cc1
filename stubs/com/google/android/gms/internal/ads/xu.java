// Stand-in for a Google Mobile Ads SDK internal (signal collection), named only by the dead ad kinds 1/2 of
// app/animation/AnimatableTransform; nothing constructs those kinds.
package com.google.android.gms.internal.ads;

public final class xu extends ad1 {
    public xu(zj0 params, int kind) {}

    public xu(qj0 params, int kind) {}
}
