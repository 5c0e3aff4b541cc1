package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Asks for [permission] (set by the requester before each launch) through the library's
 * RequestPermission; the result is whether it is granted. An already granted permission answers at
 * once, without asking. The activity is the shell that asks.
 */
class PermissionContract(@Suppress("unused") private val activity: Activity) : ActivityResultContract<Unit, Boolean>() {
    var permission = ""
    private val request = ActivityResultContracts.RequestPermission()

    override fun createIntent(context: Context, input: Unit): Intent = request.createIntent(context, permission)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = request.parseResult(resultCode, intent)

    override fun getSynchronousResult(context: Context, input: Unit): SynchronousResult<Boolean>? =
        request.getSynchronousResult(context, permission)
}
