// Stand-in for Gson's JsonIOException, thrown by app.multiplex.MultiplexAdapter's dead EnumMap role.
package z8;

public final class q_2 extends RuntimeException {
    public q_2(String message) { super(message); }
}
