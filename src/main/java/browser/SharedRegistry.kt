package browser

import java.util.concurrent.ConcurrentHashMap

/** Entries kept for the page an SWebView shows; cleared when a page starts and when a web view is released. */
object SharedRegistry {
    val entries: MutableMap<String, Any> = ConcurrentHashMap()
}
