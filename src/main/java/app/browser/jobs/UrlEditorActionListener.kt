/*
 * Handles the Go action of an editor. It hides the keyboard, turns the typed text into a URL or
 * search via toUrlOrSearch, and loads it into the active tab or, with none, through the layout
 * itself.
 */
package app.browser.jobs

import android.content.Context
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.google.android.gms.internal.ads.po
import com.drarelor.browser.widget.BrowserLayout
import urls.toUrlOrSearch
import logging.Logger

class UrlEditorActionListener(
    private val browserLayout: BrowserLayout,
    private val searchBarBinding: po
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

        try {
            when (actionId) {
                EditorInfo.IME_ACTION_GO -> {
                    val inputMethodManager =
                        browserLayout._activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // If nothing has focus the token is null and the keyboard is left as it is.
                    inputMethodManager.hideSoftInputFromWindow(
                        browserLayout._activity.currentFocus?.windowToken, 0
                    )
                    val input =
                        (searchBarBinding.c as AutoCompleteTextView).text.toString()
                    val url = input.toUrlOrSearch()
                    when (browserLayout.activeTab) {
                        null -> browserLayout.loadUrl(url)
                        else -> browserLayout.currentTab.loadUrl(url)
                    }
                }
            }
        } catch (e: Exception) {
            Logger.log(Log.getStackTraceString(e), "ST--->初始化出错")
        }

        // Returning false for every action, Go included, leaves the event unconsumed, so default
        // editor handling still runs.
        return false
    }
}
