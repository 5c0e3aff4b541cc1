// Stand-in for an SDK chunk task state, named by app.multiplex.MultiplexAdapter's dead role.
package j7;

public final class d_2 {
    public Object b;
}
