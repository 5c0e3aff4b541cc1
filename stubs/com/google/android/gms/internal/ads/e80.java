// Stand-in for a Google Mobile Ads SDK internal value object (named by glide/c_2.kt fields nothing reads).
package com.google.android.gms.internal.ads;

public final class e80 {
    public final int a;

    public e80(int a) { this.a = a; }
}
