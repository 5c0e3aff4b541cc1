// Stand-in for a Google Mobile Ads SDK internal (signal collection), named only by the dead ad kinds 1/2 of
// app/animation/AnimatableTransform; nothing constructs those kinds.
package com.google.android.gms.internal.ads;

public final class qj0 {
    public int a;
    public Object c;

    public String A() { return ""; }

    public int a() { return a; }

    public String C() { return ""; }

    public boolean D() { return false; }

    public boolean E() { return false; }
}
