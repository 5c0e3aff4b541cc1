package browser

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract
import contract.PermissionContract

/** Registers [contract] with [caller] (before it is created) and launches it on request; [callback] gets each result. */
class ResultRequester<I, O>(caller: ActivityResultCaller, private val contract: ActivityResultContract<I, O>, callback: (O) -> Unit) {
    private val launcher = caller.registerForActivityResult(contract) { callback(it) }

    /** Launches with [input]; [extra] names the permission a [PermissionContract] asks for. */
    fun request(input: I, extra: String? = null) {
        if (contract is PermissionContract && extra != null) contract.permission = extra
        launcher.launch(input)
    }
}
