/*
 * Room data access for the super_file table of DownloadInfoDatabase. Reads come three ways: a Flow
 * over every row, a one-shot list of every row, or one row matched on url_Code. Each read hands
 * its query to a SuperFileQuery whose mode number (0, 1 or 2) picks how results are read. Writes
 * use adapters built once in the constructor: insert runs a separate callable, while update and
 * delete run their adapter inside an explicit transaction. Non-Flow methods take a Continuation
 * and return Object, the Kotlin suspend-call convention.
 */
package app.download;

import android.os.CancellationSignal;

import com.drarelor.database.DownloadInfoDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.flow.Flow;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.room.coroutines.m0_2;

import com.drarelor.database.file.SuperFile;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SuperFileDao {
    public final RoomDatabase database;
    public final adapters.InsertAdapter insertionAdapter;
    public final SuperFileAdapter deletionAdapter;
    public final SuperFileAdapter updateAdapter;

    public SuperFileDao(DownloadInfoDatabase database) {
        this.database = database;
        // One database feeds every adapter; the trailing numbers are the only difference between
        // the delete adapter (0) and the update adapter (1).
        insertionAdapter = new adapters.InsertAdapter(this, database, 13);
        deletionAdapter = new SuperFileAdapter(database, 0);
        updateAdapter = new SuperFileAdapter(database, 1);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    /**
     * 查询全部
     */
    public final Flow observeAll() {
        RoomSQLiteQuery query = m0_2.b(0, "SELECT * FROM super_file");
        String[] tables = {"super_file"};
        SuperFileQuery callable = new SuperFileQuery(this, query, 0);
        return q5.f_2.a(database, tables, callable);
    }

    /**
     * 根据url_Code查询
     */
    public final Object findByUrlCode(String id, Continuation<? super SuperFile> continuation) {
        RoomSQLiteQuery query = m0_2.b(1, "SELECT * FROM super_file WHERE url_Code=?");
        // Bind index 1 is the first ? because SQLite counts parameters from 1. A null id binds SQL
        // NULL, and url_Code=NULL is never true in SQL, so the lookup then matches no row.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        // A fresh signal for each call, so cancelling one lookup cannot touch another.
        CancellationSignal signal = new CancellationSignal();
        SuperFileQuery callable = new SuperFileQuery(this, query, 2);
        return q5.f_2.b(database, signal, callable, (Continuation) continuation);
    }

    public final Object insert(SuperFile file, Continuation<? super Unit> continuation) {
        com.airbnb.lottie.f_2 callable = new com.airbnb.lottie.f_2(this, 20, file);
        return q5.f_2.c(database, callable, (Continuation) continuation);
    }

    /** Every row once, for the workers (CacheDeleteWorker). */
    public final Object getAll(Continuation<? super List<SuperFile>> continuation) {
        SuperFileQuery callable = new SuperFileQuery(this, m0_2.b(0, "SELECT * FROM super_file"), 1);
        // false keeps this read outside a transaction; like findByUrlCode it gets its own
        // CancellationSignal.
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), callable, continuation);
    }

    /** The download list, as the badge counter observes it. */
    public final Flow observeTasks() {
        // Builds a new Flow through observeAll on every call, over the same unfiltered query.
        return observeAll();
    }

    /** Rewrites the row with the file's id (status, progress, paths ...). */
    public final Object update(SuperFile file, Continuation<? super Unit> continuation) {
        // true sends the work down Room's transaction path. The explicit begin/successful/end
        // still matters: if handle throws, setTransactionSuccessful is skipped, and endTransaction
        // in the finally rolls the change back.
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                updateAdapter.handle(file);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    /** Removes the row with the file's id (a deleted download). */
    public final Object delete(SuperFile file, Continuation<? super Unit> continuation) {
        // Same transaction shape as update, so a failing handle leaves the table unchanged.
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                deletionAdapter.handle(file);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }
}
