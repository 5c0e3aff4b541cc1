package app.ui

import app.suggest.SiteAdapter
import logging.Logger

/** Shared actions of the browser tab that are handed around as functions. */
object AppActions {
    /** Builds the adapter of the home speed-dial grid. */
    @JvmField
    val createSiteAdapter: () -> SiteAdapter = { SiteAdapter() }

    /** Run on the "resume webView" event; the visible tab resumes its page itself (TabFragment.onVisible). */
    @JvmField
    val resumeWebView: () -> Unit = { Logger.log("resume webView", "ST--->TabFragment") }

    /** Run on the "pause webView" event; the tab pauses its page itself when hidden (TabFragment.onInvisible). */
    @JvmField
    val pauseWebView: () -> Unit = { Logger.log("pause webView", "ST--->TabFragment") }
}
