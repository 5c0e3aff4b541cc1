/*
 * Exposes one method to page JavaScript. For pages whose normalized url matches a single fixed
 * video-page pattern, it starts a coroutine on the IO dispatcher that passes the page HTML, the
 * request headers recorded for that url, a label and the url to FlashVarsLoaderKt.loadFlashVars.
 * Pages that do not match the pattern are ignored.
 */
package app.browser;

import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;


import checks.ObjectChecks;

import kotlin.collections.MapsKt;

import kotlinx.coroutines.Dispatchers;

import app.text.StringUtils;

import app.text.TextUtil;

import java.util.Map;
import androidx.lifecycle.LifecycleOwnerKt;

public final class JavascriptBridge {
    public final BrowserWebViewClient host;

    public JavascriptBridge(BrowserWebViewClient host) {
        this.host = host;
    }

    @JavascriptInterface
    public final void showSource(final String label, final String pageUrl, final String html) {
        BrowserWebViewClient host = this.host;
        Map map = (Map) host.loadedResources.get(pageUrl);
        if (map == null) {
            map = MapsKt.emptyMap();
        }
        // Copied into a final local because map is reassigned above, and a lambda can only capture
        // effectively final variables.
        final Map<String, String> headers = map;

        String domain = TextUtil.normalize(pageUrl);
        if (StringUtils.contains(domain, "pornhub.com/view_video.php?viewkey=")) {
            // The object returned by getRequestQueue must be an AppCompatActivity; using its
            // lifecycle scope cancels the load when that activity is destroyed.
            AppCompatActivity _activity = (AppCompatActivity) host.getRequestQueue();
            ObjectChecks.checkValueNotNull(_activity, "_activity");
            ObjectChecks.launch(
                    LifecycleOwnerKt.getLifecycleScope(_activity), Dispatchers.getIO(), 0,
                    (scope, cont) -> FlashVarsLoaderKt.loadFlashVars(html, host, headers, label, pageUrl, (kotlin.coroutines.Continuation) cont),
                    2);
        }
    }
    // JS 与 Java 交互桥梁
}
