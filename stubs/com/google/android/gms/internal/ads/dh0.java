// Stand-in for a Google Mobile Ads SDK internal (signal collection), named only by the dead ad kinds 1/2 of
// app/animation/AnimatableTransform; nothing constructs those kinds.
package com.google.android.gms.internal.ads;

import app.heartbeat.TabFragmentFactory;
import java.util.concurrent.ScheduledExecutorService;

public final class dh0 implements hj0 {
    public dh0(String value, TabFragmentFactory factory, qp q, ScheduledExecutorService scheduler, eq executor) {}
}
