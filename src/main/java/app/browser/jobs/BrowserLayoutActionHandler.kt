/*
 * Acts as a one-argument callback whose behaviour is fixed by mode at construction: 0 loads a
 * SiteItem's URL, 1 shows a tab menu dialog, and any other value loads a LoadHistoryEntity's URL
 * after hiding the keyboard.
 */
package app.browser.jobs

import adshow.LoadHistoryEntity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.drarelor.browser.widget.BrowserLayout
import com.drarelor.supdownloader.R
import app.suggest.SiteItem

class BrowserLayoutActionHandler(
    private val browserLayout: BrowserLayout,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            // 打开站点地址
            0 -> {
                // The argument must match the mode's type; any other value throws
                // ClassCastException.
                val siteItem = p1 as SiteItem
                browserLayout.loadUrl(siteItem.url)
            }

            // 弹出标签页菜单
            1 -> {
                // Inflated with a null parent, so the popup layout's root layout params are not
                // applied.
                val menuView = browserLayout._activity.layoutInflater
                    .inflate(R.layout.popup_tab_browser_menu, null)
                val menuDialog = MaterialAlertDialogBuilder(browserLayout.context)
                menuDialog.setView(menuView)
                menuDialog.create().show()
            }
            // 收起键盘并打开条目地址
            else -> {
                val loadHistoryEntity = p1 as LoadHistoryEntity
                // A null httpUrl leaves both the keyboard and the page untouched.
                loadHistoryEntity.httpUrl?.let {
                    val inputMethodManager =
                        browserLayout._activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // When nothing has focus a new detached View stands in, and its null window
                    // token makes the hide call do nothing.
                    inputMethodManager.hideSoftInputFromWindow(
                        (browserLayout._activity.currentFocus ?: View(browserLayout._activity)).windowToken, 0
                    )
                    browserLayout.loadUrl(it)
                }
            }
        }
    }
}
