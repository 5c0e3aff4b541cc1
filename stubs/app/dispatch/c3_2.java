// Stand-in for the gms measurement session manager, named by app.multiplex.MultiplexAdapter's dead session role.
package app.dispatch;

public final class c3_2 {
    public Object b = new o1_2();

    public void o() {}

    public void v() {}
}
