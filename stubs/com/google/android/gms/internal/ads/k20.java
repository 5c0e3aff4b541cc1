// Stand-in for a Google Mobile Ads SDK internal (signal collection), named only by the dead ad kinds 1/2 of
// app/animation/AnimatableTransform; nothing constructs those kinds.
package com.google.android.gms.internal.ads;

public final class k20 {
    public k20(int size) {}

    public void S(io0 key, ad1 provider) {}

    public wc1 i1() { return new wc1(); }
}
