// Stand-in for gms measurement feature flags, named by app.multiplex.MultiplexAdapter's dead session role.
package app.dispatch;

public final class l0_2 {
    public static final l0_2 h0 = new l0_2();
    public static final l0_2 Y = new l0_2();
    public static final l0_2 b0 = new l0_2();
}
