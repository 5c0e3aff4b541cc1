// Stand-in for a merged gms/Play Core internal (a name registry for the measurement script engine, a SplitCompat
// entry callback) named by dead roles of app.core.ScopedStore and app.multiplex.MultiplexAdapter.
package androidx.appcompat.app;

import java.util.HashMap;

public final class g0_2 {
    public Object b;

    public g0_2(int kind) { b = new HashMap<>(); }

    public g0_2(Object owner, int kind) { b = owner; }
}
