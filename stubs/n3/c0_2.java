// Stand-in for Glide's unit (no-op) model loader holder, named by app.multiplex.MultiplexAdapter's dead loader-factory role.
package n3;

public final class c0_2 implements t_2 {
    public static final c0_2 a = new c0_2();
}
