// Stand-in for a Google Play services measurement undefined value.
package com.google.android.gms.internal.measurement;

public final class r_2 implements n_2 {}
