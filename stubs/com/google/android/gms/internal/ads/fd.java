// Stand-in for an AdMob (play-services-ads) internal, renamed in the app's code; AdMob is not available.
// Flag registry: the flag keys F8, N8 and b(context), which loads flags (none here).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class fd {
    public static final Object F8 = new Object();
    public static final Object N8 = new Object();
    public static final bd p3 = new bd();

    public static void b(Context context) {
    }
}
