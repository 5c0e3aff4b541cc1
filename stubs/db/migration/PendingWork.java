// Stand-in for a WorkManager internal: the start/stop token of a work run, named only by the dead kinds of app/dispatch/TaskRunnable.
package db.migration;

public class PendingWork {
}
