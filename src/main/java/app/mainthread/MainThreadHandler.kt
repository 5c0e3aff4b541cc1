/*
 * Provides one process-wide asynchronous Handler on the main looper. Messages from such a Handler
 * are not held back by synchronization barriers, for example while a frame waits for layout. On
 * API 28 and later it is created through Handler.createAsync. Older versions try the
 * three-argument constructor, whose final true marks the Handler asynchronous, and fall back to an
 * ordinary Handler when that constructor is absent.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {

    /** An asynchronous Handler on the main thread, for posting work there. */
    @JvmField
    val handler: Handler = createMainHandler(Looper.getMainLooper())

    // Builds an asynchronous Handler via reflection, falling back to a plain Handler.
    fun createMainHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java,
            ).invoke(null, looper) as Handler
        } else {
            return try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.java,
                )
                constructor.newInstance(looper, null, true)
            } catch (exception: NoSuchMethodException) {
                Handler(looper)
            }
        }
    }


    @Volatile
    private var choreographer: Choreographer? = null
    private val mainThreadHandler: HandlerDispatcher? = try {
        createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
    } catch (e: Throwable) {
        null
    }

}
