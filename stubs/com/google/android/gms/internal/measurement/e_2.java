// Stand-in for a Google Play services measurement boolean value.
package com.google.android.gms.internal.measurement;

public final class e_2 implements n_2 {}
