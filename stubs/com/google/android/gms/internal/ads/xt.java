// Stand-in for a Google Mobile Ads (AdMob) SDK internal named by a dead role of adshow.TabBrowserDao.
package com.google.android.gms.internal.ads;

public final class xt {
    public xt(au a, bw b, y30 c, if0 d, el e, x10 f, ny g, if0 h, wl0 i, fl0 j) {
    }
}
