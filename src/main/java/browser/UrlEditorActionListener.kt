package browser

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.drarelor.browser.widget.SBrowserTab
import com.drarelor.supdownloader.databinding.SbrowserToolbarBinding
import urls.toUrlOrSearch

/** Go in a tab page's url field: an address loads as typed, other text goes to the search prefix. */
class UrlEditorActionListener(
    private val urlInput: AutoCompleteTextView,
    toolbar: SbrowserToolbarBinding,
    private val tab: SBrowserTab,
    mode: Int
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_GO && event?.keyCode != KeyEvent.KEYCODE_ENTER) return false
        val input = urlInput.text.toString()
        if (input.isBlank()) return true
        val url = input.toUrlOrSearch()
        urlInput.dismissDropDown()
        tab.hideKeyboard()
        tab.loadUrl(url)
        return true
    }
}
