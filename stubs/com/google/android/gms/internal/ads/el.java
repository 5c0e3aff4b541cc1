// Stand-in for a Google Mobile Ads (AdMob) SDK internal named by a dead role of adshow.TabBrowserDao
// (and, as material StateListAnimator's state/animator pair, by ScopedStore's dead kind 15).
package com.google.android.gms.internal.ads;

public final class el {
    public el(Object value) {
    }

    public el(int[] states, android.animation.ValueAnimator animator) {
    }
}
