// Stand-in for AppLovin MAX's MaxInterstitialAd (com.applovin:applovin-sdk, not available): loadAd()
// "loads" a blank ad and reports onAdLoaded on the main thread, as the SDK does; showAd() reports
// onAdDisplayed then onAdHidden. While loadError is set, loads fail with that message instead.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    public static volatile String loadError;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final MaxAd ad = new MaxAd() { };
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        String error = loadError;
        main.post(() -> {
            if (listener == null) return;
            if (error != null) {
                listener.onAdLoadFailed("YOUR_AD_UNIT_ID", () -> error);
            } else {
                ready = true;
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready || listener == null) return;
        ready = false;
        listener.onAdDisplayed(ad);
        listener.onAdHidden(ad);
    }
}
