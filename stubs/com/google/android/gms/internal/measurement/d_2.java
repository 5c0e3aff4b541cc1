// Stand-in for a Google Play services measurement array value.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;

public final class d_2 implements n_2, Iterable<n_2> {
    public final ArrayList<n_2> items = new ArrayList<>();

    @Override
    public Iterator<n_2> iterator() { return new p_2(items.iterator()); }

    /** The indices of the items, in order. */
    public Iterator<Integer> m() {
        ArrayList<Integer> indices = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) indices.add(i);
        return indices.iterator();
    }

    public n_2 i(int index) { return items.get(index); }
}
