// Stand-in for material's Chip as R8 left it: the real Chip keeps its internal checked listener (s) and the
// user's listener (r) private; this subclass names them for the dead default branch of
// app/browser/jobs/CheckedChangeDispatcher. Nothing creates one.
package chips;

import android.content.Context;
import android.widget.CompoundButton;

public class Chip extends com.google.android.material.chip.Chip {
    public com.google.android.material.internal.f_2 s;
    public CompoundButton.OnCheckedChangeListener r;

    public Chip(Context context) {
        super(context);
    }
}
