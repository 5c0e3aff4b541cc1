// Stand-in for Crashlytics' stack-trace trimming strategy, named by ScopedStore's dead kind 24.
package stacktrace;

public interface StackTrimmer {
    StackTraceElement[] trim(StackTraceElement[] trace);
}
