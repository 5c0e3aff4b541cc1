// Stand-in for the gms measurement event-listener wrapper, named by app.multiplex.MultiplexAdapter's dead role.
package com.google.android.gms.internal.measurement;

public final class b1_2 {
    public b1_2(r7.b_2 listener) {}
}
