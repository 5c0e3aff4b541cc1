// Stand-in for a Google Play services connection-failed listener, named by app.multiplex.MultiplexAdapter's dead role.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public interface i_2 {
    void j0(ConnectionResult result);
}
