// Stand-in for Google Mobile Ads SDK internals that R8 merged under this name: a provider (d) and a presized
// list factory (v), named only by the dead ad kinds 1/2 of app/animation/AnimatableTransform.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class h3_2 {
    public static final Object d = new Object();

    public static List v(int size) { return new ArrayList(size); }
}
