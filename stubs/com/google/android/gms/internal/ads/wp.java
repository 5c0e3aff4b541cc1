// Stand-in for a Google Mobile Ads internal holder (SDK not available).
package com.google.android.gms.internal.ads;

public class wp {
    public static final qr0 b = new qr0();
}
