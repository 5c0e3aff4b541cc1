package j7;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Keyboard helper called before the tweet results are shown. */
public final class q_2 {
    private q_2() {}

    /** Hides the soft keyboard from the activity's focused view, if any. */
    public static void e(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
