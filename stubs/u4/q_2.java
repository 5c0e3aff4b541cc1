// Stand-in for the Google Mobile Ads flag reader (q_2.d.c.a(flag)), named by app.multiplex.MultiplexAdapter's dead overlay role: every flag
// reads false.
package u4;

public final class q_2 {
    public static final q_2 d = new q_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(Object flag) { return Boolean.FALSE; }
    }
}
