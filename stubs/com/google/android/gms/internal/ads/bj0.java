// Stand-in for a Google Mobile Ads SDK internal (signal collection), named only by the dead ad kinds 1/2 of
// app/animation/AnimatableTransform; nothing constructs those kinds.
package com.google.android.gms.internal.ads;

import android.content.Context;
import java.util.concurrent.ScheduledExecutorService;

public final class bj0 implements hj0 {
    public bj0(lp parser, Context context, qp q, ScheduledExecutorService scheduler, eq executor, String value) {}
}
