// Stand-in for an AdMob (play-services-ads) internal, renamed in the app's code; AdMob is not available.
// Runs the initialisation off the calling thread.
package adclient;

import android.content.Context;

public final class BackgroundInitTask implements Runnable {
    private final MobileAdsSettingManager manager;
    private final Context context;

    public BackgroundInitTask(MobileAdsSettingManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initializeOnCurrentThread(context);
    }
}
