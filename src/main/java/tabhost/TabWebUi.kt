package tabhost

import android.view.View
import android.widget.FrameLayout
import browser.WebUiImpl
import com.drarelor.browser.widget.DragFloatActionView
import com.drarelor.browser.widget.SupWebProgressBar
import com.drarelor.supdownloader.R
import com.drarelor.supdownloader.ui.tab.STabActivity
import databinding.ToolbarBinding

/**
 * What the foreground tab's web view tells the shell: while a page loads the progress bar shows,
 * the float button turns dark and the menu's refresh button stops loading; when it is done they
 * return to idle (as Back leaves them) and the page is snapshotted. The url bar follows the page.
 */
class TabWebUi(private val activity: STabActivity) : WebUiImpl {
    override fun onProgressChanged(progress: Int) {
        val loading = progress < 100
        val bar = activity.binding.f as SupWebProgressBar
        bar.progress = progress
        bar.visibility = if (loading) View.VISIBLE else View.GONE
        activity.isLoading = loading
        activity.barBinding.ivRefresh.tag = if (loading) "stop" else "refresh"
        activity.barBinding.ivRefresh.setImageResource(if (loading) R.drawable.ic_round_clear_24 else R.drawable.ic_round_refresh_24)
        val float = activity.binding.a as DragFloatActionView
        if (loading) float.postDark() else float.reset()
    }

    override fun onUrlChanged(url: String?) {
        (activity.binding.d as ToolbarBinding).urlBar.urlText.setText(url)
    }

    override fun onPageFinished(url: String) {
        onProgressChanged(100)
        activity.attachTabView(activity.binding.e as FrameLayout, url)
    }

    /** At the page's top the toolbar slides back if it was hidden. */
    override fun onScrolledToTop() = activity.animateToolbarHide()
}
