// Stand-in for an SDK constant holder, named by app.multiplex.MultiplexAdapter's dead role.
package l7;

public final class a_2 {
    public static final int p = 0;
}
