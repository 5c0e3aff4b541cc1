/*
 * Runs one of several actions for a dialog click, chosen by the integer code given at
 * construction, and casts the stored object to the type that action needs. Codes 0 to 2 pass the
 * object, the dialog and the clicked index to static methods elsewhere. Codes 3 to 6 act on a
 * settings fragment, a bookmark or history panel, or a media fragment. Any other code, negative
 * ones included, finishes the stored activity.
 */
package com.applovin.impl.mediation.debugger

import android.content.DialogInterface
import android.net.Uri
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import app.browser.jobs.loadHistory
import app.browser.jobs.preloadBookmarks
import app.jobs.MarkSelectedJob
import app.media.ClearMediaList

import com.drarelor.browser.ui.SettingsFragment
import com.drarelor.browser.widget.BookmarkCollectLayout
import com.drarelor.browser.widget.HistoryLayout
import com.drarelor.media.MediaFragment
import com.drarelor.supdownloader.SupRootActivity

import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

/** Shared dialog click handler: [a] selects the action, [b] is the object it acts on. */
class c_2(val b: Any, val a: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (a) {
            0 -> b_2.a(b as b_2, dialog, which)
            1 -> com.applovin.impl.privacy.a.c_2.c(b as Uri, dialog, which)
            2 -> com.applovin.impl.sdk.b.b_2.f(b as Runnable, dialog, which)
            3 -> {
                val fragment: SettingsFragment = b as SettingsFragment
                // The dialog must be an AlertDialog with a choice list; checkedItemPosition is -1
                // when no row is checked, and then nothing below runs.
                val insert = (dialog as AlertDialog).listView.checkedItemPosition
                insert.takeIf { i -> i != -1 }?.apply {
                    (fragment.binding.selectedItemText as TextView).text = fragment.entries[insert]
                    // The chosen index drives the label, the job and the toast alike; the job runs
                    // in the fragment's lifecycle scope and is cancelled if the fragment is
                    // destroyed first.
                    fragment.lifecycleScope.launch { MarkSelectedJob(insert).run() }
                    Toast.makeText(
                        fragment.context,
                        fragment.entries[insert],
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            4 -> run {
                // The panel's context must be an AppCompatActivity, and the load stops if that
                // activity is destroyed; code 5 below needs the same of HistoryLayout.
                val d: BookmarkCollectLayout = b as BookmarkCollectLayout
                (d.context as AppCompatActivity).lifecycleScope.launch { preloadBookmarks() }
            }

            5 -> run {
                val d: HistoryLayout = b as HistoryLayout
                (d.context as AppCompatActivity).lifecycleScope.launch { loadHistory() }
            }

            6 -> run {
                val d: MediaFragment = b as MediaFragment
                d.lifecycleScope.launch { ClearMediaList(d) }
            }

            else -> (b as SupRootActivity).finish()
        }
    }
}
