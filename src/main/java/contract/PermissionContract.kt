package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Asks for [permission] (set by the requester before each launch); the result is whether it is
 * granted. An already granted permission answers at once, without asking.
 */
class PermissionContract(private val activity: Activity) : ActivityResultContract<Unit, Boolean>() {
    var permission = ""

    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
            .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, arrayOf(permission))

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        resultCode == Activity.RESULT_OK &&
            intent?.getIntArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS)
                ?.firstOrNull() == PackageManager.PERMISSION_GRANTED

    override fun getSynchronousResult(context: Context, input: Unit): SynchronousResult<Boolean>? =
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) SynchronousResult(true) else null
}
