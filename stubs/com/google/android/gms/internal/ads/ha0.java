// Stand-in for a Google Mobile Ads SDK internal (signal collection), named only by the dead ad kinds 1/2 of
// app/animation/AnimatableTransform; nothing constructs those kinds.
package com.google.android.gms.internal.ads;

public final class ha0 {
    public ha0(e80 provider, ad1 executor, mo0 collector, int kind) {}
}
