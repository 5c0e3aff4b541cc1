// Stand-in for the gms measurement SDK client, named by app.multiplex.MultiplexAdapter's dead role: no service is bound.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class f1_2 {
    public final String a = "FA";
    public final List e = new ArrayList();
    public Service i;

    public interface Service {
        void registerOnMeasurementEventListener(b1_2 listener) throws RemoteException;
    }

    public void b(Runnable task) {}
}
