// Stand-in for a Play Core (split install) internal: the install request, named only by the dead kinds of app/dispatch/TaskRunnable.
package modules;

import java.util.ArrayList;
import java.util.List;

public class SplitRequest {
    public final ArrayList modules = new ArrayList();
    public final List locales = new ArrayList();
}
