package stacktrace;

/**
 * Lets callers drop or rewrite stack frames; the returned array is the one applied.
 */
public interface StackTraceFilter {

    /**
     * Allow to filter or change the current stacktrace.
     *
     * @param stacktrace current stacktrace
     * @return filtered stacktrace to apply
     */
    StackTraceElement[] filter(final StackTraceElement[] stacktrace);

}
