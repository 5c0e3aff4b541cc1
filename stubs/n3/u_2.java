// Stand-in for Glide's ModelLoaderFactory, implemented by app.multiplex.MultiplexAdapter's dead loader-factory role.
package n3;

public interface u_2 {
    t_2 r(z_2 factory);
}
