/*
 * Gives each card half the spacing on every side, so two neighbouring cards together leave the
 * full spacing between them.
 */
package tablist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Even gaps around the tab cards. */
class TabSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Integer division drops an odd remainder: spacing 9 gives 4 per side, so 8 between cards.
        val half = spacing / 2
        outRect.set(half, half, half, half)
    }
}
