package transition

import androidx.transition.Fade

/** The fade that swaps the toolbar's buttons and its blank area; opening takes a little longer. */
class ToolbarTransition(open: Boolean) : Fade() {
    init {
        duration = if (open) 200 else 150
    }
}
