// Stand-in for a Google Mobile Ads (AdMob) SDK internal named by a dead role of adshow.TabBrowserDao and by the
// dead ad kinds 1/2 of app/animation/AnimatableTransform.
package com.google.android.gms.internal.ads;

public final class au {
    public mt b;
    public ad1 d, f, r, D, J, j0;
}
