// Stand-in for an AdMob (play-services-ads) internal, renamed in the app's code; AdMob is not available.
// Switches for initialising on a background thread: both off.
package com.google.android.gms.internal.ads;

public final class ee {
    public static final ee a = new ee();
    public static final ee b = new ee();

    public Object l() {
        return Boolean.FALSE;
    }
}
