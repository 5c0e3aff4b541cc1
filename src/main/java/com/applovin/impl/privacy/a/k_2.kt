package com.applovin.impl.privacy.a

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.detection.recordInsertJob
import app.lifecycle.LifecycleCallbacks
import com.drarelor.browser.widget.BrowserLayout
import com.drarelor.supdownloader.SupRootActivity
import kotlinx.coroutines.launch

/**
 * Shared dialog positive-button handler; [kind] picks the action on [a] and [b]. Kind 4: the
 * copied URL [a] was accepted in [b] (SupRootActivity): it is remembered in clipboard_form so it is
 * not offered again, and opened in the browser tab. Kind 1: the download disclaimer was accepted
 * ([a] the float button, [b] its BrowserLayout). Kind 6: the url [b] of a blocked off-site
 * navigation in web view [a] is copied.
 */
class k_2(val a: Any, val kind: Int, val b: Any) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            1 -> BrowserLayout.onDisclaimerAgree(a as View, b as BrowserLayout)
            6 -> {
                val context = (a as View).context
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("", b as String))
                Toast.makeText(context, "copy successfully", Toast.LENGTH_SHORT).show()
            }
            4 -> {
                val url = a as String
                (b as SupRootActivity).lifecycleScope.launch { recordInsertJob(url) }
                LifecycleCallbacks.launchPending(url, "url from other app")
                LifecycleCallbacks.launchPending(Unit, "select browser tab")
            }
        }
    }
}
