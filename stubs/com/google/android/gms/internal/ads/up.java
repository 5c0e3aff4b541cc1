// Stand-in for an AdMob (play-services-ads) internal, renamed in the app's code; AdMob is not available.
// Background executors.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class up {
    public static final Executor a = command -> new Thread(command).start();
    public static final Executor b = a;
}
