/*
 * Reloads the target WebBrowser each time a SwipeRefreshLayout reports a pull-to-refresh. The
 * stored kind is kept, but it does not change what onRefresh does.
 */
package app.detection;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.browser.WebBrowser;

/** Pull-to-refresh of a browser tab (kind 28): reloads the page. */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WebBrowser target;
    public final int kind;

    public RefreshListener(WebBrowser target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        target.reload();
    }
}
