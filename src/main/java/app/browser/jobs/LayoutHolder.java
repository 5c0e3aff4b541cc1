package app.browser.jobs;

import app.browser.WebViewTouchCallback;
import com.drarelor.browser.widget.BrowserLayout;

/**
 * Holds only the layout. It adds no behaviour beyond WebViewTouchCallback.
 */
public final class LayoutHolder extends WebViewTouchCallback {
    public final BrowserLayout layout;

    public LayoutHolder(BrowserLayout browserLayout) {
        this.layout = browserLayout;
    }
}
