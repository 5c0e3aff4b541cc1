package common

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.drarelor.browser.widget.SBrowserTab
import com.drarelor.supdownloader.databinding.SbrowserToolbarBinding

/** Typing in a tab page's url field: the toolbar buttons give way to the blank area that ends the editing. */
class UrlTextWatcher(
    private val toolbar: SbrowserToolbarBinding,
    tab: SBrowserTab,
    mode: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Text the page sets (title, url) arrives while the field has no focus and changes nothing.
        if (!toolbar.urlInput.hasFocus()) return
        toolbar.toolbarContent.visibility = View.GONE
        toolbar.blankArea.visibility = View.VISIBLE
    }
}
