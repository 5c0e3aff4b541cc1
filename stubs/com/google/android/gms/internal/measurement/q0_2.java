// Stand-in for a gms measurement background task, named by app.multiplex.MultiplexAdapter's dead role.
package com.google.android.gms.internal.measurement;

public final class q0_2 implements Runnable {
    public q0_2(f1_2 measurement, b1_2 wrapper, int kind) {}

    @Override
    public void run() {}
}
