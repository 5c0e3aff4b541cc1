// Stand-in for a Google Play services measurement command (its table by id is empty here).
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public final class w_2 {
    public static final Map<Integer, w_2> L0 = new HashMap<>();
}
