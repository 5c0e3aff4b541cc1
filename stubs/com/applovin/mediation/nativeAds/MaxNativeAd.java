// Stand-in for AppLovin MAX's native ad, named only by the dead kinds of app/ui/DispatchClickListener.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
