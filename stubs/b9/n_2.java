// Stand-in for a Google Play services connection-failed listener interface, implemented by app.multiplex.MultiplexAdapter's dead role.
package b9;

import com.google.android.gms.common.ConnectionResult;

public interface n_2 {
    void j0(ConnectionResult result);
}
