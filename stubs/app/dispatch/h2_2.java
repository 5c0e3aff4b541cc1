// Stand-in for the gms measurement event logger, named by app.multiplex.MultiplexAdapter's dead session role.
package app.dispatch;

import android.os.Bundle;

public final class h2_2 {
    public void H(long time, Long value, String origin, String name) {}

    public void z(long time, Bundle params, String origin, String name) {}
}
