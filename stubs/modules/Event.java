// Stand-in for a Play Core (split install) internal: the session state event, named only by the dead kinds of app/dispatch/TaskRunnable.
package modules;

import android.os.Bundle;

public class Event {
    public static Event fromBundle(Bundle bundle) { return new Event(); }
}
