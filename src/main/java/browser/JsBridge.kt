package browser

import android.webkit.JavascriptInterface
import com.drarelor.web.SWebView
import org.json.JSONArray
import java.lang.ref.WeakReference

/** Added to an SWebView as "Android": the page reports its script sources, which fill [SWebView.jsList]. */
class JsBridge(web: SWebView) {
    private val ref = WeakReference(web)

    /** [json]: an array of script urls (inline scripts give ""); called off the main thread. */
    @JavascriptInterface
    fun onScripts(json: String?) {
        val web = ref.get() ?: return
        val array = runCatching { JSONArray(json) }.getOrNull() ?: return
        val scripts = (0 until array.length()).map { array.optString(it) }.filter { it.isNotEmpty() }.distinct()
        web.post {
            web.jsList.clear()
            web.jsList.addAll(scripts)
        }
    }
}
