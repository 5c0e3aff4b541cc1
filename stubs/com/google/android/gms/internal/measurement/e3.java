// Stand-in for a gms measurement script statement named by ScopedStore's dead kind 13.
package com.google.android.gms.internal.measurement;

public final class e3 {}
