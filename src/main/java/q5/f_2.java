package q5;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Short names the DAO callers use for androidx.room.CoroutinesRoom: a = createFlow, b = a
 * cancellable read, c = a write run in a transaction. The database comes in as the DAOs' untyped
 * database field.
 */
public final class f_2 {
    public static <R> Flow<R> a(Object db, String[] tables, Callable<R> callable) {
        return CoroutinesRoom.createFlow((RoomDatabase) db, false, tables, callable);
    }

    public static <R> Object b(Object db, CancellationSignal signal, Callable<R> callable, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute((RoomDatabase) db, false, signal, callable, continuation);
    }

    public static <R> Object c(Object db, Callable<R> callable, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute((RoomDatabase) db, true, callable, continuation);
    }
}
