// Stand-in for an SDK source wrapper, built by app.multiplex.MultiplexAdapter's dead role.
package v5;

public final class k_2 {
    public k_2(d0_2 source) {}
}
