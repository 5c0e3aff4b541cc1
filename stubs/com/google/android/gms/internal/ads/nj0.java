// Stand-in for a Google Mobile Ads SDK internal (signal collection), named only by the dead ad kinds 1/2 of
// app/animation/AnimatableTransform; nothing constructs those kinds.
package com.google.android.gms.internal.ads;

import android.content.Context;
import java.util.concurrent.ScheduledExecutorService;

public final class nj0 {
    public nj0(lp parser, Context context, ScheduledExecutorService scheduler, eq executor, int value, boolean first, boolean second) {}
}
