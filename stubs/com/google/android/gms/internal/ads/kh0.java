// Stand-in for a Google Mobile Ads SDK internal (signal collection), named only by the dead ad kinds 1/2 of
// app/animation/AnimatableTransform; nothing constructs those kinds.
package com.google.android.gms.internal.ads;

import android.content.pm.PackageInfo;

public final class kh0 implements hj0 {
    public kh0(lp parser, eq executor, String value, PackageInfo info) {}
}
