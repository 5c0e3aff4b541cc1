// Stand-in for a Google Mobile Ads (AdMob) SDK internal named by a dead role of adshow.TabBrowserDao (an offline signal: type and time).
package com.google.android.gms.internal.ads;

public final class wb_2 {
    public int U() {
        return 0;
    }

    public long C() {
        return 0L;
    }
}
