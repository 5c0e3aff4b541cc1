// Stand-in for an AdMob (play-services-ads) internal, renamed in the app's code; AdMob is not available.
// Mediation adapter factory.
package com.google.android.gms.internal.ads;

public final class sj {
}
