// Stand-in for Glide's ModelLoader, named by app.multiplex.MultiplexAdapter's dead loader-factory role.
package n3;

public interface t_2 {}
