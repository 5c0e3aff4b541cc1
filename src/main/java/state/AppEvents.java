package state;

/** The last known badge counts: download tasks and new videos. */
public final class AppEvents {
    public static int taskBadgeCount;
    public static int mediaBadgeCount;

    private AppEvents() {}
}
