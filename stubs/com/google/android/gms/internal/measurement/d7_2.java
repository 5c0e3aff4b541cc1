// Stand-in for a gms measurement flag supplier (d7_2.b.a.a()), named by app.multiplex.MultiplexAdapter's dead session role.
package com.google.android.gms.internal.measurement;

public final class d7_2 {
    public static final d7_2 b = new d7_2();
    public final Supplier a = new Supplier();

    public static final class Supplier {
        public Object a() { return new e7_2(); }
    }
}
