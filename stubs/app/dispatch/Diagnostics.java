// Stand-in for the Google Analytics for Firebase (gms measurement) logger named by ScopedStore's dead kind 14.
package app.dispatch;

public final class Diagnostics {
    public final Channel warning = new Channel();

    public static final class Channel {
        public void logValue(Object value, String message) {}

        public void log(String message) {}
    }
}
