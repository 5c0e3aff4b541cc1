package app.browser;

import android.webkit.JavascriptInterface;

import androidx.appcompat.app.l_2;

import com.google.android.play.core.assetpacks.o0_2;

import checks.ObjectChecks;

import collections.EmptyValues;

import core.Dispatchers;

import strings.StringUtils;

import util.TextUtil;

import java.util.Map;

public final class JavascriptBridge {
    public final BrowserWebViewClient host;

    public JavascriptBridge(BrowserWebViewClient host) {
        this.host = host;
    }

    /**
     * Invoked from page JavaScript off the main thread, so the parsing work is launched on the
     * background dispatcher.
     */
    @JavascriptInterface
    public final void showSource(final String label, final String pageUrl, final String html) {
        BrowserWebViewClient host = this.host;
        // Uses the headers recorded for pageUrl, or an empty map when none were seen, so the
        // loader never receives null.
        Map map = (Map) host.loadedResources.get(pageUrl);
        if (map == null) {
            map = EmptyValues.EMPTY_MAP;
        }
        final Map<String, String> headers = map;

        String domain = TextUtil.normalize(pageUrl);
        // Only URLs containing this video-page pattern start the loader; all other pages are
        // ignored.
        if (StringUtils.contains(domain, "pornhub.com/view_video.php?viewkey=")) {
            l_2 _activity = (l_2) host.requestQueue.getValue();
            // A missing activity fails this check before anything is launched.
            ObjectChecks.checkValueNotNull(_activity, "_activity");
            ObjectChecks.launch(
                    o0_2.n(_activity), Dispatchers.BACKGROUND, 0,
                    new FlashVarsLoader(html, host, headers, label, pageUrl, null),
                    2);
        }
    }
    // JS 与 Java 交互桥梁
}
