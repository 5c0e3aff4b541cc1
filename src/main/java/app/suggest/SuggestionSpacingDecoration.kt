/*
 * Sets item insets for grid-style RecyclerView layouts. Every item gets bottom spacing, and the
 * first two adapter positions also get top spacing. Left and right insets are split by where the
 * item sits among the spans. The total span count, start span and span size come from a
 * GridLayoutManager or a StaggeredGridLayoutManager; any other layout manager throws.
 */
package app.suggest

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.recyclerview.widget.a2_2
import androidx.recyclerview.widget.c1_2
import androidx.recyclerview.widget.e0_2
import androidx.recyclerview.widget.s1_2

class SuggestionSpacingDecoration(val spacing: Int) : c1_2() {

    override fun a(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: s1_2
    ) {
        val spanInfo = when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager ->
                run {
                    val params = view.layoutParams as e0_2
                    SpanInfo(layoutManager.F, params.e, params.f)
                }

            is StaggeredGridLayoutManager ->
                run {
                    val params = view.layoutParams as a2_2
                    // Here the span size is fixed at 1, and the start span falls back to -1 when
                    // the nested value is null.
                    SpanInfo(layoutManager.p, params.e?.e ?: -1, 1)
                }

            else -> {
                throw UnsupportedOperationException("Bad layout params")
            }
        }

        // A view with no holder gets -1, so it never counts as a top row.
        val absoluteAdapterPos = RecyclerView.J(view)?.absoluteAdapterPosition ?: -1

        // Only the first two adapter positions get top spacing
        val isTopRow = absoluteAdapterPos in 0 until 2

        if (isTopRow) {
            outRect.top = spacing
        }

        val fullGridSpacing = spacing.toFloat()
        val totalSpans = spanInfo.totalSpans.toFloat()
        val spanStart = spanInfo.spanStart
        val spanSize = spanInfo.spanSize

        // The subtraction is integer math, then the result is divided as a float. With spacing 16
        // and 2 spans, an item at span 0 gets left 16 and right 8, and an item at span 1 gets left
        // 8 and right 16.
        outRect.left = ((spanInfo.totalSpans - spanStart) / totalSpans * fullGridSpacing).toInt()
        outRect.right = ((spanStart + spanSize) / totalSpans * fullGridSpacing).toInt()

        // bottom 은 항상 존재
        outRect.bottom = spacing
    }
}
