// Stand-in for a merged gms/Play Core internal (a name registry for the measurement script engine, a SplitCompat
// entry callback) named by dead roles of app.core.ScopedStore and app.multiplex.MultiplexAdapter, and the Play
// services Tasks latch listener of com/bumptech/glide/c_2.kt's dead helper a.
package androidx.appcompat.app;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import tasks.FailureListener;
import tasks.SuccessListener;
import text.TextJoiner;

public final class g0_2 implements SuccessListener, FailureListener {
    public Object b;

    public g0_2(int kind) { b = new HashMap<>(); }

    public g0_2(Object owner, int kind) { b = owner; }

    public g0_2(TextJoiner unused) { b = new CountDownLatch(1); }

    @Override
    public void onSuccess(Object result) { ((CountDownLatch) b).countDown(); }

    @Override
    public void onFailure(Exception error) { ((CountDownLatch) b).countDown(); }
}
