package app.download;

import android.os.CancellationSignal;

import com.drarelor.database.DownloadInfoDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.flow.Flow;

import app.room.coroutines.i0_2;
import app.room.coroutines.m0_2;

/**
 * Data access for the super_file table: observe every row, look up rows by url_Code, and insert a
 * SuperFile.
 */
public final class SuperFileDao {
    public final i0_2 database;
    public final l2.b_2 insertionAdapter;
    public final SuperFileChangeAdapter deletionAdapter;
    public final SuperFileChangeAdapter updateAdapter;

    public SuperFileDao(DownloadInfoDatabase database) {
        this.database = database;
        insertionAdapter = new l2.b_2(this, database, 13);
        // Deletion and update share one adapter class, and the second argument, 0 or 1, is all
        // that tells them apart.
        deletionAdapter = new SuperFileChangeAdapter(database, 0);
        updateAdapter = new SuperFileChangeAdapter(database, 1);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    /**
     * 查询全部
     */
    public final Flow observeAll() {
        // The leading number matches the count of ? placeholders in the SQL, 0 here and 1 below,
        // so change both together.
        m0_2 query = m0_2.b(0, "SELECT * FROM super_file");
        String[] tables = {"super_file"};
        SuperFileQueryCallable callable = new SuperFileQueryCallable(this, query, 0);
        return q5.f_2.a(database, tables, callable);
    }

    /**
     * 根据url_Code查询
     */
    public final Object findByUrlCode(String id, pb.e_2 continuation) {
        m0_2 query = m0_2.b(1, "SELECT * FROM super_file WHERE url_Code=?");
        if (id == null) {
            query.C(1);
        } else {
            query.p(1, id);
        }
        // Each call gets a new CancellationSignal, so each lookup can be cancelled on its own.
        CancellationSignal signal = new CancellationSignal();
        SuperFileQueryCallable callable = new SuperFileQueryCallable(this, query, 2);
        return q5.f_2.b(database, signal, callable, continuation);
    }

    public final Object insert(SuperFile file, pb.e_2 continuation) {
        com.airbnb.lottie.f_2 callable = new com.airbnb.lottie.f_2(this, 20, file);
        return q5.f_2.c(database, callable, continuation);
    }
}
