// Stand-in for an AdMob (play-services-ads) internal, renamed in the app's code; AdMob is not available.
// Parcel form of the request configuration.
package com.google.android.gms.ads.internal.client;

public final class zzff {
    public zzff(Object configuration) {
    }
}
