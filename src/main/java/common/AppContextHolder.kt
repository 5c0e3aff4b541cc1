package common

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import config.RegexHolder
import kotlinx.coroutines.CoroutineScope
import java.io.Closeable
import java.io.File

/** The application context, set once at start-up, and small helpers called under this name. */
object AppContextHolder {
    /** Setting it also sets [context]/[appContext] and the app's paths in [RegexHolder]. */
    private var app: Application? = null

    @JvmStatic
    var inst: Application
        get() = app ?: throw UninitializedPropertyAccessException("lateinit property inst has not been initialized")
        set(value) {
            app = value
            context = value
            appContext = value
            RegexHolder.init(value)
        }

    @JvmField
    var context: Context? = null

    @JvmField
    var appContext: Context? = null

    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignored: Exception) {
        }
    }

    @JvmStatic
    fun hexAddress(value: Any): String = Integer.toHexString(System.identityHashCode(value))

    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener) = view.setOnClickListener(listener)

    @JvmStatic
    fun setOnClick(view: View, action: Function1<View, *>) = view.setOnClickListener { action.invoke(it) }

    @JvmStatic
    fun bindClick(view: View, listener: View.OnClickListener) = view.setOnClickListener(listener)

    /** A title as a file name: characters a file system refuses and white space are dropped. */
    @JvmStatic
    fun sanitizeFileName(name: String?): String = (name ?: "").replace(Regex("[\\\\/:*?\"<>|\\s]+"), "")

    @JvmStatic
    fun deleteRecursively(file: File): Boolean = file.deleteRecursively()

    @JvmStatic
    fun notificationManager(): NotificationManager = inst.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** Runs block each time owner reaches state, cancelling it when it falls below. */
    @JvmStatic
    suspend fun runOnLifecycle(owner: LifecycleOwner, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
        owner.repeatOnLifecycle(state, block)

    @JvmStatic
    suspend fun collectWhileInState(owner: LifecycleOwner, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
        owner.repeatOnLifecycle(state, block)
}
