// Stand-in for a Glide model loader, built by app.multiplex.MultiplexAdapter's dead loader-factory role.
package n3;

public final class e_2 implements t_2 {
    public e_2(Object owner, int kind) {}
}
