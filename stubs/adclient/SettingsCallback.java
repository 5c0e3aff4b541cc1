// Stand-in for an AdMob (play-services-ads) internal, renamed in the app's code; AdMob is not available.
package adclient;

public final class SettingsCallback {
    public SettingsCallback(MobileAdsSettingManager manager) {
    }
}
