// Stand-in for a Google Play services measurement script value (named by dead helpers in glide/c_2.kt).
package com.google.android.gms.internal.measurement;

public interface n_2 {
    n_2 l = new r_2();
    n_2 m = new l_2();

    default Double e() { return Double.NaN; }

    default String f() { return ""; }

    default Boolean g() { return Boolean.FALSE; }
}
