package app.browser.jobs;

import app.browser.BrowserCallback;
import com.drarelor.browser.widget.BrowserLayout;

/**
 * Holds only the layout. It adds no behaviour beyond BrowserCallback.
 */
public final class LayoutHolder extends BrowserCallback {
    public final BrowserLayout layout;

    public LayoutHolder(BrowserLayout browserLayout) {
        this.layout = browserLayout;
    }
}
