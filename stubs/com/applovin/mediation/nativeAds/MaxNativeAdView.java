// Stand-in for AppLovin MAX's native ad view (its static click handler b), named only by the dead kinds of app/ui/DispatchClickListener.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {
    public static void b(MaxNativeAd ad, View view) {}
}
