package anim

import androidx.transition.Fade

/** The fade that swaps the tab shell's toolbar bar and search bar; opening takes a little longer. */
class SearchBarTransition(open: Boolean) : Fade() {
    init {
        duration = if (open) 200 else 150
    }
}
