// Stand-in for the gms measurement logger, named by app.multiplex.MultiplexAdapter's dead session role.
package app.dispatch;

public final class u0_2 {
    public final Channel D = new Channel();

    public static final class Channel {
        public void b(String message) {}

        public void c(Object value, String message) {}
    }
}
