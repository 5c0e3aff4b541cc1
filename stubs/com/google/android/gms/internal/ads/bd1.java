// Stand-in for a Google Mobile Ads SDK interface named by ScopedStore's dead kind 2.
package com.google.android.gms.internal.ads;

public interface bd1 {}
