/*
 * Handles a dialog button press by action code and ignores both the dialog and the button index.
 * Code 1 passes Unit and the label "show rewarded ad" to LifecycleCallbacks.launchPending. Codes
 * 0, 2 and 3, and any other value, read a constant and return with no further effect.
 */
package app.browser.jobs;

import android.content.DialogInterface;

import com.drarelor.browser.widget.BrowserLayout;

import java.util.LinkedHashMap;

import app.browser.BrowserWebViewClient;
import app.browser.WebBrowser;
import app.lifecycle.LifecycleCallbacks;
import kotlin.Unit;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public DialogClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                int i = BrowserLayout.DEFAULT_VALUE;
                return;
            case 1:
                LifecycleCallbacks.launchPending(Unit.INSTANCE, "show rewarded ad");
                return;
            case 2: {
                int none = WebBrowser.NONE;
                return;
            }
            case 3: {
                int none = WebBrowser.NONE;
                return;
            }
            default:
                int flagNone = BrowserWebViewClient.FLAG_NONE;
                return;
        }
    }
}
