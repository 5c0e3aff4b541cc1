// Stand-in for a Google Play services measurement object value.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public final class k_2 implements n_2 {
    public final Map<String, n_2> a = new HashMap<>();

    public n_2 O(String key) { return a.containsKey(key) ? a.get(key) : n_2.l; }
}
