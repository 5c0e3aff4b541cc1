/*
 * Sorts lists of several item types by date with one Comparator, where mode picks the type both
 * arguments are cast to.
 */
package sorting;

import java.util.Comparator;

import adshow.BookMark;
import adshow.LoadHistoryEntity;
import app.localvideo.LocalVideo;
import kotlin.comparisons.ComparisonsKt;

/** Newest first: mode 7 bookmarks and 8 history by createAt, any other mode local videos by time. */
public final class ItemComparator implements Comparator<Object> {
    public final int mode;

    public ItemComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (mode) {
            case 7:
                // Passing b before a reverses the natural order, which puts the largest, newest
                // value first.
                return ComparisonsKt.compareValues(((BookMark) b).createAt, ((BookMark) a).createAt);
            case 8:
                return ComparisonsKt.compareValues(((LoadHistoryEntity) b).createAt, ((LoadHistoryEntity) a).createAt);
            // The default branch casts to LocalVideo, so any other item type under an unlisted
            // mode throws ClassCastException.
            default:
                return ComparisonsKt.compareValues(((LocalVideo) b).time, ((LocalVideo) a).time);
        }
    }
}
