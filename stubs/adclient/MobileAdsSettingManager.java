// Stand-in for an AdMob (play-services-ads) internal, renamed in the app's code; AdMob is not available.
// MobileAds initialisation: there is no ads service here, so initialising only records that it is done.
package adclient;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class MobileAdsSettingManager {
    private static final MobileAdsSettingManager instance = new MobileAdsSettingManager();
    public final Object lock = new Object();
    public final Object serviceLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<Object> listeners = new ArrayList<>();
    public Object service;
    public Object requestConfiguration = new adconfig.RequestConfiguration();

    public static MobileAdsSettingManager getInstance() {
        return instance;
    }

    public Object getStatus() {
        return null;
    }

    public void ensureService(Context context) {
        if (service == null) service = new MobileAdsService();
    }

    public void initializeOnCurrentThread(Context context) {
        synchronized (lock) {
            initializing = false;
            initialized = true;
        }
    }
}
