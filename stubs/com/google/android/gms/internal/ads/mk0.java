// Stand-in for a Google Mobile Ads SDK internal (signal collection), named only by the dead ad kinds 1/2 of
// app/animation/AnimatableTransform; nothing constructs those kinds.
package com.google.android.gms.internal.ads;

import android.content.Context;
import java.util.Set;

public final class mk0 {
    public mk0(Context context, eq executor, Set sources, ap0 listener, n80 clock) {}

    public mk0(Context context, eq executor, av0 sources, ap0 listener, n80 clock) {}
}
