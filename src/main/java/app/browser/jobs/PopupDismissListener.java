/*
 * A dismiss callback with an empty body, so closing the popup triggers no extra work.
 */
package app.browser.jobs;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    @Override
    public final void onDismiss() {
    }
}
