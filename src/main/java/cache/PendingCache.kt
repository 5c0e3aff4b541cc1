package cache

import java.util.concurrent.ConcurrentHashMap

/** Urls an SWebView handed to the media probe on the current page (each is probed once); cleared when a page starts. */
object PendingCache {
    val items: MutableSet<String> = ConcurrentHashMap.newKeySet()
}
