/*
 * Puts a CallbackDialog in the material bottom-sheet theme. Callers set a layout with
 * setContentLayout before showing the sheet. showSheet and dismissSheet act only when the showing
 * state would change.
 */
package bottomsheet;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.dialog.CallbackDialog;

/** A dialog that slides up from the bottom of the screen, full width, holding one content layout. */
public class BaseBottomSheet extends CallbackDialog {
    public View contentView;

    public BaseBottomSheet(Activity host) {
        super(host, com.google.android.material.R.style.Theme_Design_Light_BottomSheetDialog);
    }

    public final void setContentLayout(int layoutId) {
        // Inflated with no parent. The window, not the layout, then sets the size.
        this.contentView = LayoutInflater.from(getContext()).inflate(layoutId, null, false);
        setContentView(contentView);
        Window window = getWindow();
        // getWindow can return null, in which case the bottom gravity and full width are skipped.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public final void showSheet() {
        // The guard keeps repeated calls from showing the dialog again.
        if (!isShowing()) {
            show();
        }
    }

    public final void dismissSheet() {
        if (isShowing()) {
            dismiss();
        }
    }
}
