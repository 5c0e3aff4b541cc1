package pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/** Tab pages fade as they leave the middle. */
class TabPageTransformer(mode: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.alpha = if (abs(position) >= 1f) 0f else 1f - abs(position)
    }
}
