// Stand-in for a Play Core (split install) internal: SplitCompat storage, named only by the dead kinds of app/dispatch/TaskRunnable.
package splitstore;

import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class SplitStorageCleaner {
    public static final AtomicReference instance = new AtomicReference();

    public void removeInstalled(Set splits) {}
}
