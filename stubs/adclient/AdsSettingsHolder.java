// Stand-in for an AdMob (play-services-ads) internal, renamed in the app's code; AdMob is not available.
// Ads flag values: every flag is off.
package adclient;

public final class AdsSettingsHolder {
    public static final AdsSettingsHolder INSTANCE = new AdsSettingsHolder();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object get(Object flag) {
            return Boolean.FALSE;
        }
    }
}
