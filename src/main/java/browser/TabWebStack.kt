package browser

import android.os.Bundle
import com.drarelor.web.SWebView

/** The web views a tab opened one over another (Back returns to the one below) and their saved states by url. */
class TabWebStack {
    val webViews: MutableList<SWebView> = ArrayList()
    val savedStates: MutableMap<String, Bundle> = HashMap()

    /** Puts [web] on top, unless it is the top already, and keeps its state under its url. */
    fun push(web: SWebView) {
        if (webViews.lastOrNull() !== web) webViews.add(web)
        web.url?.let { url -> savedStates[url] = Bundle().also { web.saveState(it) } }
    }
}
