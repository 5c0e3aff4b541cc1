// Stand-in for a Google Mobile Ads (AdMob) SDK internal named by a dead role of adshow.TabBrowserDao.
package com.google.android.gms.internal.ads;

public final class au {
}
