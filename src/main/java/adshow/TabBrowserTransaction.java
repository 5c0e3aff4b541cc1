package adshow;

import java.util.concurrent.Callable;

import app.room.coroutines.EntityAdapter;
import app.room.coroutines.RoomDatabaseBase;

import units.UnitValue;

/**
 * Callable handed to the database executor. kind 0 inserts all items and any other kind deletes
 * them, each batch inside one transaction.
 */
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

        UnitValue unit = UnitValue.INSTANCE;

        // Both branches delegate, because runTransaction reads kind again to pick insert or
        // delete.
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

    public final UnitValue runTransaction() {

        UnitValue unit = UnitValue.INSTANCE;


        int i = this.kind;

        TabBrowserItem[] items = this.items;

        switch (i) {
            case 0 -> {
                ((RoomDatabaseBase) this.dao.database).beginTransaction();

                // Success is marked only after the whole batch returns. If it throws,
                // endTransaction runs without that mark, so the batch is not committed.
                try {
                    ((EntityAdapter) this.dao.insertionAdapter).insertAll(items);

                    ((RoomDatabaseBase) this.dao.database).setTransactionSuccessful();

                    return unit;
                } finally {
                    ((RoomDatabaseBase) this.dao.database).endTransaction();
                }
            }
            default -> {
                ((RoomDatabaseBase) this.dao.database).beginTransaction();

                try {
                    ((EntityAdapter) this.dao.deleteAdapter).handleAll(items);

                    ((RoomDatabaseBase) this.dao.database).setTransactionSuccessful();

                    return unit;
                } finally {
                    ((RoomDatabaseBase) this.dao.database).endTransaction();
                }
            }
        }
    }
}
