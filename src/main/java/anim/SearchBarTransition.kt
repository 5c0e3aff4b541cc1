package anim

/** The fade that swaps the tab shell's toolbar bar and search bar: the tab page's toolbar fade. */
typealias SearchBarTransition = transition.ToolbarTransition
