// Stand-in for the gms measurement platform value named by ScopedStore's dead kind 12.
package com.google.android.gms.internal.measurement;

public final class d1_2 implements n_2 {
    public static final d1_2 a = new d1_2();
}
