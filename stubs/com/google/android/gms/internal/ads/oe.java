// Stand-in for a Google Mobile Ads SDK internal flag (named by dead helpers in glide/c_2.kt); it reads off.
package com.google.android.gms.internal.ads;

public final class oe {
    public static final oe a = new oe();

    public Object l() { return Boolean.FALSE; }
}
