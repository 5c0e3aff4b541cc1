package com.drarelor.supdownloader;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;
import androidx.lifecycle.LifecycleOwnerKt;

import com.applovin.mediation.ads.MaxInterstitialAd;

import app.detection.AdvertisingIdLoader;
import app.detection.SplashNavigator;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Launcher: keeps the system splash on screen until SplashNavigator releases it and opens
 * SupRootActivity. The advertising id is read off the main thread and only logged.
 */
public final class SplashActivity extends AppCompatActivity {
    public static int companionMarker;

    public SplashScreen splashScreen;

    /** Never assigned here; InterstitialLoadRunnable's splash kind loads it once set, else reports it uninitialised. */
    public MaxInterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        splashScreen = SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        splashScreen.setKeepOnScreenCondition(() -> true);
        long exitDuration = getResources().getInteger(R.integer.splash_exit_total_duration);
        splashScreen.setOnExitAnimationListener(view -> view.getView().animate().alpha(0f)
                .setDuration(exitDuration).withEndAction(view::remove).start());
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AdvertisingIdLoader(this, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new SplashNavigator(this, null));
    }
}
