package q5

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Short names the DAO callers use for androidx.room.CoroutinesRoom: a = createFlow, b = a
 * cancellable read, c = a write run in a transaction. The database comes in as the DAOs' untyped
 * database field.
 */
@Suppress("UNCHECKED_CAST")
object f_2 {
    @JvmStatic
    fun a(db: Any?, tables: Array<String>, callable: Callable<*>): Flow<Any?> =
        CoroutinesRoom.createFlow(db as RoomDatabase, false, tables, callable as Callable<Any?>)

    @JvmStatic
    suspend fun b(db: Any?, signal: CancellationSignal, callable: Callable<*>): Any? =
        CoroutinesRoom.execute(db as RoomDatabase, false, signal, callable as Callable<Any?>)

    @JvmStatic
    suspend fun c(db: Any?, callable: Callable<*>): Any? =
        CoroutinesRoom.execute(db as RoomDatabase, true, callable as Callable<Any?>)
}
