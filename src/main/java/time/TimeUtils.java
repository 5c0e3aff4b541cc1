package time;

public final class TimeUtils {
    private TimeUtils() {
    }

    /** Whole seconds from one System.currentTimeMillis() reading to a later one. */
    public static long elapsedSeconds(long fromMillis, long toMillis) {
        return (toMillis - fromMillis) / 1000L;
    }
}
