// Stand-in for a Google Mobile Ads SDK internal state holder (named by dead helpers in glide/c_2.kt).
package com.google.android.gms.internal.ads;

public final class qq0 {
    public static int e;
}
