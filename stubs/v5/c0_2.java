// Stand-in for an SDK factory interface, implemented by app.multiplex.MultiplexAdapter's dead role.
package v5;

public interface c0_2 {
    Object c_4();
}
