package com.applovin.impl.privacy.a

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import app.detection.recordInsertJob
import app.lifecycle.LifecycleCallbacks
import com.drarelor.supdownloader.SupRootActivity
import kotlinx.coroutines.launch

/**
 * Shared dialog positive-button handler; [kind] picks the action on [a] and [b]. Kind 4: the
 * copied URL [a] was accepted in [b] (SupRootActivity): it is remembered in clipboard_form so it is
 * not offered again, and opened in the browser tab.
 */
class k_2(val a: Any, val kind: Int, val b: Any) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            4 -> {
                val url = a as String
                (b as SupRootActivity).lifecycleScope.launch { recordInsertJob(url) }
                LifecycleCallbacks.launchPending(url, "url from other app")
                LifecycleCallbacks.launchPending(Unit, "select browser tab")
            }
        }
    }
}
