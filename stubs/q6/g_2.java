// Stand-in for Gson's ObjectConstructor, implemented by app.multiplex.MultiplexAdapter's dead EnumMap role.
package q6;

public interface g_2 {
    Object s();
}
