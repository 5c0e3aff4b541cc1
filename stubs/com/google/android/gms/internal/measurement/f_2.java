// Stand-in for a gms measurement control-flow result (return/break) named by ScopedStore's dead kind 13.
package com.google.android.gms.internal.measurement;

public final class f_2 implements n_2 {}
