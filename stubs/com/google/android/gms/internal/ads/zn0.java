// Stand-in for a Google Mobile Ads SDK internal value object (named by glide/c_2.kt fields nothing reads).
package com.google.android.gms.internal.ads;

public final class zn0 {
    public final int a;

    public zn0(int a) { this.a = a; }
}
