/*
 * Runnable that asks an activity's MAX interstitial ad to load again, with the kind chosen at
 * construction picking the activity type. Kind 0 casts the target to the root activity, and every
 * other kind casts it to the splash activity, so a mismatched pairing fails with a
 * ClassCastException when run. The activity's interstitialAd field must be set before run;
 * otherwise the uninitialized-property check throws.
 */
package app.detection;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.drarelor.supdownloader.SplashActivity;
import com.drarelor.supdownloader.SupRootActivity;

import checks.ObjectChecks;

public final class InterstitialLoadRunnable implements Runnable {

    /**
     * 0 selects the root activity; any other value selects the splash activity.
     */
    public final int kind;
    public final AppCompatActivity target;

    public InterstitialLoadRunnable(AppCompatActivity appCompatActivity, int kind) {
        this.kind = kind;
        this.target = appCompatActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                SupRootActivity supRootActivity = (SupRootActivity) this.target;
                // Static read whose result is not used; only the ad field below matters.
                int rootMarker = SupRootActivity.DEFAULT_TAB_INDEX;
                ObjectChecks.checkNotNullParameter(supRootActivity, "this$0");
                MaxInterstitialAd maxInterstitialAd = supRootActivity.interstitialAd;
                if (maxInterstitialAd != null) {
                    maxInterstitialAd.loadAd();
                    return;
                } else {
                    // Throws for the unset field, so the throw null after it is never reached.
                    ObjectChecks.throwUninitialized("interstitialAd");
                    throw null;
                }
            default:
                SplashActivity splashActivity = (SplashActivity) this.target;
                int splashMarker = SplashActivity.companionMarker;
                ObjectChecks.checkNotNullParameter(splashActivity, "this$0");
                MaxInterstitialAd splashAd = splashActivity.interstitialAd;
                if (splashAd != null) {
                    splashAd.loadAd();
                    return;
                }
                ObjectChecks.throwUninitialized("interstitialAd");
                throw null;
        }
    }
}
