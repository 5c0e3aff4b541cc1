// Stand-in for a gms measurement flag set, named by app.multiplex.MultiplexAdapter's dead session role.
package com.google.android.gms.internal.measurement;

public final class e7_2 {}
