package startup;

/**
 * A start-up task chosen by type (app/dispatch/TaskRunnable kind 19 runs it): 0 ads, 1 ad-block
 * list and search engines, 2 download states, 3 folders, 4 signature check, other: cache clean-up.
 */
public final class ContextHolder extends InitTask {
    public final int type;

    public ContextHolder(int type) {
        this.type = type;
    }
}
