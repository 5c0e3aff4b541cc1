// Stand-in for a Google Play services measurement value iterator.
package com.google.android.gms.internal.measurement;

import java.util.Iterator;

public final class p_2 implements Iterator<n_2> {
    private final Iterator<n_2> items;

    public p_2(Iterator<n_2> items) { this.items = items; }

    @Override
    public boolean hasNext() { return items.hasNext(); }

    @Override
    public n_2 next() { return items.next(); }
}
