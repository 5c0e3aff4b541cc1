// Stand-in for a Google Play services measurement null value.
package com.google.android.gms.internal.measurement;

public final class l_2 implements n_2 {}
