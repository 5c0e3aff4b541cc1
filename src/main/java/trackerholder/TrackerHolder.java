/*
 * Holds one shared TrackerSession, created when the class loads.
 */
package trackerholder;

import tracker.TrackerSession;

public final class TrackerHolder {
    public static final TrackerSession session = new TrackerSession();

    private TrackerHolder() {}
}
