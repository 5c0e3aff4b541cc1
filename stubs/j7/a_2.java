// Stand-in for an SDK exception with a code, named by app.multiplex.MultiplexAdapter's dead role.
package j7;

public final class a_2 extends RuntimeException {
    public a_2(int code) { super("code " + code); }
}
