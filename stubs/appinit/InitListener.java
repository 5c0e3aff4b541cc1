// Stand-in for an AdMob (play-services-ads) internal, renamed in the app's code; AdMob is not available.
// The initialisation-complete listener; it does nothing.
package appinit;

public final class InitListener {
}
