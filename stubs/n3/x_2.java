// Stand-in for Glide's ResourceLoader, built by app.multiplex.MultiplexAdapter's dead loader-factory role.
package n3;

import android.content.res.Resources;

public final class x_2 implements t_2 {
    public x_2(Resources resources, Object uriLoader) {}
}
