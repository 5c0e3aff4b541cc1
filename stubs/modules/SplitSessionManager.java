// Stand-in for a Play Core (split install) internal: the fake install manager, named only by the dead kinds of app/dispatch/TaskRunnable.
package modules;

import java.util.ArrayList;
import java.util.List;

public class SplitSessionManager {
    public final SessionListenerRegistry listenerRegistry = new SessionListenerRegistry();

    public static ArrayList toLanguages(List locales) { return new ArrayList(); }
}
