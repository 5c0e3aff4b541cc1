package browser

import android.view.animation.Animation
import android.view.animation.Transformation
import com.drarelor.browser.widget.SBrowserTab
import com.drarelor.supdownloader.databinding.SbrowserTabLayoutBinding

/** Slides a tab page's toolbar by [distance]: direction 0 up out of sight with the page to the top, else back down. */
class ToolbarAnimation(
    private val distance: Int,
    private val binding: SbrowserTabLayoutBinding,
    private val tab: SBrowserTab,
    private val direction: Int
) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val moved = distance * interpolatedTime
        if (direction == 0) {
            binding.toolbar.toolbarLayout.translationY = -moved
            SBrowserTab.setWebViewTranslation(tab, distance - moved)
        } else {
            binding.toolbar.toolbarLayout.translationY = moved - distance
            SBrowserTab.setWebViewTranslation(tab, moved)
        }
    }
}
