// Stand-in for the gms measurement service hub, named by app.multiplex.MultiplexAdapter's dead session role: disabled (e() is false).
package app.dispatch;

public final class o1_2 {
    public final y5.b1_2 q = new y5.b1_2();
    public final Object C = new Object();
    public final u0_2 r = new u0_2();
    public final Flags p = new Flags();
    public final h2_2 E = new h2_2();

    public static final class Flags {
        public boolean z(Object scope, l0_2 flag) { return false; }
    }

    public static final class Uploader {
        public void y() {}
    }

    public boolean e() { return false; }

    public Uploader o() { return new Uploader(); }

    public static void h(Object component) {}

    public static void i(Object component) {}

    public static void j(Object component) {}
}
