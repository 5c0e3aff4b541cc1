package tracker;

/** A tracing session; records nothing. */
public final class TrackerSession {
    public static void record(Object[] args) {
    }

    public void log() {
    }
}
