// Stand-in for a Google Mobile Ads (AdMob) SDK internal named by a dead role of adshow.TabBrowserDao (the ad services state).
package adservices;

public final class AdServices {
    public static final AdServices instance = new AdServices();
    public final State state = new State();

    public static final class State {
        public Object current() {
            return null;
        }
    }
}
