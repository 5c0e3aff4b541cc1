// Stand-in for Glide's MultiModelLoaderFactory, named by app.multiplex.MultiplexAdapter's dead loader-factory role.
package n3;

public final class z_2 {}
