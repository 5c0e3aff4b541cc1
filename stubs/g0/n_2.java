// Stand-in for androidx.core TypefaceCompat's style extractor (weight, italic), implemented by app.multiplex.MultiplexAdapter's dead role.
package g0;

public interface n_2 {
    int f(Object font);

    boolean k(Object font);
}
