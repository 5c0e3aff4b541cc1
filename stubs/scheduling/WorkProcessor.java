// Stand-in for a WorkManager internal: the work processor, named only by the dead kinds of app/dispatch/TaskRunnable.
package scheduling;

import db.migration.PendingWork;

public class WorkProcessor {
    public static void process(WorkProcessor processor, PendingWork work) {}
}
