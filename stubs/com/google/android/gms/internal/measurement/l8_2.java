// Stand-in for a gms measurement feature-flag check, named by app.multiplex.MultiplexAdapter's dead session role.
package com.google.android.gms.internal.measurement;

public final class l8_2 {
    public static void c() {}
}
