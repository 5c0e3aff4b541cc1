package urls

import android.util.Patterns
import android.webkit.URLUtil
import config.RegexHolder

/**
 * What the url field holds, as a url when it is one: trimmed; a bare host or address ("example.com",
 * "127.0.0.1:8080/a") gets "https://". Anything else comes back unchanged, for the caller to search.
 */
fun String.normalize(): String {
    val text = trim()
    if (URLUtil.isNetworkUrl(text)) return text
    return if (text.isNotEmpty() && !text.contains(' ') && Patterns.WEB_URL.matcher(text).matches()) "https://$text" else text
}

/** What Go in a url field loads: the input as a url when it is one, else the raw input after the chosen engine's search prefix. */
fun String.toUrlOrSearch(): String = normalize().let { if (URLUtil.isNetworkUrl(it)) it else RegexHolder.PREFIX_SUFFIX + this }

/** The url a tab row keeps once its page's screenshot is saved: the page's own, so the tab reopens it. */
fun String?.toFileUrl(): String = this ?: ""
