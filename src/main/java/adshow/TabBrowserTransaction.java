/*
 * Callable handed to CoroutinesRoom that writes an array of tab items in one database transaction,
 * using the adapters of a TabBrowserDao. Kind 0 inserts the items; any other kind passes them to
 * the delete adapter's handleMultiple. The DAO must come from the database constructor, because
 * its fields are cast to Room types.
 */
package adshow;

import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import kotlin.Unit;

public final class TabBrowserTransaction implements Callable {
    public final int kind;

    public final TabBrowserDao dao;

    public final TabBrowserItem[] items;

    public TabBrowserTransaction(TabBrowserDao dao, TabBrowserItem[] items, int i) {
        this.kind = i;
        this.dao = dao;
        this.items = items;
    }

    @Override
    public Object call() {
        int i = this.kind;

        Unit unit = Unit.INSTANCE;

        switch (i) {
            case 0 -> {
                runTransaction();

                return unit;
            }
            default -> {
                runTransaction();

                return unit;
            }
        }
    }

    public final Unit runTransaction() {

        Unit unit = Unit.INSTANCE;


        int i = this.kind;

        TabBrowserItem[] items = this.items;

        switch (i) {
            case 0 -> {
                ((RoomDatabase) this.dao.database).beginTransaction();

                // setTransactionSuccessful comes after the write, so an exception skips it.
                // endTransaction in finally then rolls back every item in the array, not just the
                // one that failed.
                try {
                    ((EntityInsertionAdapter) this.dao.insertionAdapter).insert(items);

                    ((RoomDatabase) this.dao.database).setTransactionSuccessful();

                    return unit;
                } finally {
                    ((RoomDatabase) this.dao.database).endTransaction();
                }
            }
            default -> {
                ((RoomDatabase) this.dao.database).beginTransaction();

                try {
                    ((EntityDeletionOrUpdateAdapter) this.dao.deleteAdapter).handleMultiple(items);

                    ((RoomDatabase) this.dao.database).setTransactionSuccessful();

                    return unit;
                } finally {
                    ((RoomDatabase) this.dao.database).endTransaction();
                }
            }
        }
    }
}
