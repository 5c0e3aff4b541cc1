package app.suggest

/** A site of the home speed-dial grid. */
data class SiteItem(val title: String, val url: String)
