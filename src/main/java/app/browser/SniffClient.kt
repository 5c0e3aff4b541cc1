package app.browser

import android.webkit.WebViewClient
import app.model.MediaItem

/**
 * A page's WebView client as the media sniff (ContentTypeProbe -> MediaSniffTask) sees it: the main
 * browser's [BrowserWebViewClient] and the tab shell's SWebViewClient.
 */
abstract class SniffClient(
    /** Request headers seen per url. */
    @JvmField val loadedResources: MutableMap<String, Map<String, String>> = HashMap(),
) : WebViewClient() {
    abstract val cookies: String
    abstract val resourceMap: Map<String, String>
    /** Media found on the current page. */
    abstract val mediaItems: LinkedHashSet<MediaItem>
    /** Tells the page's screen that [items] changed. */
    abstract fun updateSelection(items: LinkedHashSet<MediaItem>)
}
