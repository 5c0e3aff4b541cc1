// Stand-in for Room's Migration (a start version, b end version), named by app.multiplex.MultiplexAdapter's dead migrations role.
package o1;

public abstract class a_2 {
    public final int a;
    public final int b;

    public a_2(int start, int end) {
        a = start;
        b = end;
    }
}
