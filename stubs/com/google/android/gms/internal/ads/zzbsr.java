// Stand-in for a Google Mobile Ads SDK internal (signal collection), named only by the dead ad kinds 1/2 of
// app/animation/AnimatableTransform; nothing constructs those kinds.
package com.google.android.gms.internal.ads;

import android.content.pm.PackageInfo;
import java.util.List;

public final class zzbsr {
    public List p;
    public PackageInfo c;
}
