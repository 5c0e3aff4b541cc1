package collection;

import java.util.LinkedHashSet;

/** An insertion-ordered set sized for a few elements. */
public final class CompactSet extends LinkedHashSet<Object> {
    public CompactSet(int capacity) {
        super(capacity);
    }
}
