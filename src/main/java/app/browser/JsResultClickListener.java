/*
 * Click handler that settles the JsResult of a WebView JavaScript dialog. Mode 0 dismisses the
 * dialog and confirms, whichever button was pressed. Other modes confirm only on the positive
 * button and cancel on any other button.
 */
package app.browser;

import android.content.DialogInterface;
import android.webkit.JsResult;

import checks.ObjectChecks;

public final class JsResultClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final JsResult result;

    public JsResultClickListener(JsResult result, int mode) {
        this.mode = mode;
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                ObjectChecks.checkParameterNotNull(result, "$result");
                dialog.dismiss();
                // The page script stays blocked until either confirm or cancel is called.
                result.confirm();
                break;
            default:
                ObjectChecks.checkParameterNotNull(result, "$result");
                if (which == DialogInterface.BUTTON_POSITIVE) { // 确定
                    result.confirm();
                } else {
                    result.cancel();
                }
                break;
        }
    }
}
