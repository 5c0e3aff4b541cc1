// Stand-in for a Google Play services measurement string value.
package com.google.android.gms.internal.measurement;

public final class q_2 implements n_2 {}
