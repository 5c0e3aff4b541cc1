package store

/** Per-page references of an SWebView; cleared when a page starts and when the web view is released. */
class ReferenceStore(capacity: Int) {
    val map: MutableMap<String, Any> = HashMap(capacity)
}
