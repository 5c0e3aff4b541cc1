package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandler {

    // Builds an asynchronous Handler via reflection, falling back to a plain Handler.
    fun createMainHandler(looper: Looper): Handler {
        // From API 28 createAsync exists; reflection errors here propagate to the caller.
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
                // The last argument makes messages asynchronous; without this hidden constructor a
                // plain Handler is returned.
                constructor.newInstance(looper, null, true)
            } catch (exception: NoSuchMethodException) {
                Handler(looper)
            }
        }
    }


    @Volatile
    private var choreographer: Choreographer? = null
    /**
     * Any failure leaves this null rather than breaking object initialization.
     */
    private val mainThreadHandler: MainThreadHandlerWrapper? = try {
        MainThreadHandlerWrapper(createMainHandler(Looper.getMainLooper()))
    } catch (e: Throwable) {
        null
    }

}
