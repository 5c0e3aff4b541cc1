package sorting;

import java.util.Comparator;

import adshow.BookMark;
import adshow.LoadHistoryEntity;

/** Newest first, by creation time: kind 7 bookmarks, kind 8 history entries. */
public final class ItemComparator implements Comparator<Object> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Long.compare(createdAt(second), createdAt(first));
    }

    private long createdAt(Object item) {
        Long time = kind == 7 ? ((BookMark) item).createAt : ((LoadHistoryEntity) item).createAt;
        return time == null ? 0L : time;
    }
}
