// Stand-in for a Google Mobile Ads SDK internal (signal collection), named only by the dead ad kinds 1/2 of
// app/animation/AnimatableTransform; nothing constructs those kinds.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class hh0 implements hj0 {
    public hh0(Object source, Object executor, Object value, int kind) {}

    public hh0(Context context, String value, eq executor) {}
}
