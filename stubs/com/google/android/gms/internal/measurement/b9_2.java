// Stand-in for the gms measurement "require" function value named by ScopedStore's dead kind 12.
package com.google.android.gms.internal.measurement;

import androidx.appcompat.app.g0_2;

public final class b9_2 implements n_2 {
    public b9_2(g0_2 registry) {}
}
