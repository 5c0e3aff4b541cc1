// Stand-in for a Google Mobile Ads SDK internal response parcel (named by dead helpers in glide/c_2.kt).
package com.google.android.gms.internal.ads;

public final class zzfji {
    public final int c;

    public zzfji(int version, int c, Object payload) { this.c = c; }
}
