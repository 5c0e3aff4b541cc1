// Stand-in for a Play services Tasks internal: a listener registry, named only by the dead kinds of app/dispatch/TaskRunnable.
package support;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry {
    public final Object lock = new Object();
    public final List listeners = new ArrayList();
}
