/*
 * Turns a view click into one action picked by kind: running a callback, handing the click to
 * ad-library handlers, editing or clearing text fields, opening a bookmark or history URL through
 * LifecycleCallbacks.launchPending, forwarding a suggestion, navigating up, or asking for
 * confirmation before a delete. Each instance holds only target and kind, so every action reads
 * its data from target or the clicked view at click time.
 */
package app.ui

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.AutoCompleteTextView
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.gms.internal.ads.po
import com.google.android.material.textfield.p_2
import com.drarelor.browser.ui.BlacklistFragment
import com.drarelor.browser.ui.SimpleBrowserFragment
import com.drarelor.browser.widget.BookmarkCollectLayout
import com.drarelor.browser.widget.HistoryLayout
import com.drarelor.supdownloader.R
import adshow.BookMark
import adshow.LoadHistoryEntity
import app.lifecycle.LifecycleCallbacks
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.suggest.SuggestionAdapter
import androidx.navigation.fragment.findNavController

/**
 * kind picks the action, and target must be the type that branch casts to, or the click throws
 * ClassCastException; unlisted kinds do nothing.
 */
class DispatchClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {

            // The callback's return value is ignored.
            0                   -> (target as Function0<*>).invoke()
            1                   -> com.applovin.impl.a.a.a_2.e(target as com.applovin.impl.a.a.a_2, view)
            2                   -> com.applovin.impl.a.a.b.a.c_2.a(target as com.applovin.impl.a.a.b.a.c_2, view)
            3                   -> MaxNativeAdView.b(target as MaxNativeAd, view)
            5                   -> (target as com.google.android.material.textfield.h_2).u()
            4                   -> {
                (target as com.google.android.material.textfield.c_2).i?.apply {
                    this.text?.clear()
                    target.q()
                }
            }
            6                   -> {
                (target as p_2).apply {
                    if (f != null) {
                        // The caret offset is saved before the swap and put back after it;
                        // selectionEnd is -1 when there is no selection, which the c >= 0 check
                        // skips.
                        val c = f.selectionEnd
                        // Masked text becomes plain, and any other transformation, including none,
                        // becomes masked.
                        if(f?.transformationMethod is PasswordTransformationMethod)
                            f?.transformationMethod = null
                        else
                            f?.transformationMethod = PasswordTransformationMethod.getInstance()
                        if(c >= 0) f?.setSelection(c)
                        target.q()
                    }
                }
            }

            7 -> {
                // Bookmark and history clicks pass the same label string along with the entry's
                // httpUrl.
                LifecycleCallbacks.launchPending((target as BookMark).httpUrl, "url from other app")
            }

            8 -> {
                LifecycleCallbacks.launchPending((target as LoadHistoryEntity).httpUrl, "url from other app")
            }

            9 -> {
                (target as SuggestionAdapter).let {
                    // The clicked view's tag must hold a LoadHistoryEntity, since a null or other
                    // tag makes the cast throw; a missing onItemClick makes the click do nothing.
                    it.onItemClick?.invoke(view.tag as LoadHistoryEntity)
                }
            }

            10 -> {
                (target as BlacklistFragment).let {
                    // Both fragment kinds navigate up through the fragment's NavController.
                    it.findNavController().navigateUp()
                }
            }
            11 -> {
                (target as SimpleBrowserFragment).let {
                   it.findNavController().navigateUp()
                }
            }
            // confirm before deleting bookmarks
            12 -> {
                (target as BookmarkCollectLayout).apply {
                    MaterialAlertDialogBuilder(context, R.style.M3DialogTheme).apply {
                        setMessage(R.string.bookmark_delete_tip)
                        // Only the positive button gets a listener, c_2 built from the layout and
                        // 4; the negative one has none, so it just dismisses the dialog.
                        setPositiveButton(R.string.dialogPosBtn, com.applovin.impl.mediation.debugger.c_2(target, 4))
                        setNegativeButton(R.string.dialogNavBtn, null)
                    }.show()
                }
            }
            // clear the address field
            13 -> {
                (target as po).apply {
                    (c as AutoCompleteTextView).setText("")
                }
            }
            // confirm before deleting history
            14 -> {
                (target as HistoryLayout).apply {
                    MaterialAlertDialogBuilder(context, R.style.M3DialogTheme).apply {
                        setMessage(R.string.history_delete_tip)
                        // Same pattern as kind 12, with 5 handed to c_2 and the history message.
                        setPositiveButton(R.string.dialogPosBtn, com.applovin.impl.mediation.debugger.c_2(target, 5))
                        setNegativeButton(R.string.dialogNavBtn, null)
                    }.show()
                }
            }
        }
    }

}
