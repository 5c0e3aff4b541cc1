// Stand-in for the Google Analytics for Firebase (gms measurement) logger named by ScopedStore's dead kind 14 and the
// dead kinds of app/dispatch/TaskRunnable.
package app.dispatch;

public final class Diagnostics {
    public final Channel warning = new Channel();
    public final Channel errorLog = new Channel();

    public static final class Channel {
        public void logValue(Object value, String message) {}

        public void log(String message) {}

        public void message(String message) {}

        public void messageWithArg(Object value, String message) {}

        public void messageWithArgs(Object value, String message, Object other) {}
    }
}
