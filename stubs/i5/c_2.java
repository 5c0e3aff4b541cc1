// Stand-in for an SDK listener interface with a(int)/b(int), implemented by app.multiplex.MultiplexAdapter's dead role.
package i5;

public interface c_2 {
    void a(int value);

    void b(int value);
}
