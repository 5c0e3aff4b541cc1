/*
 * Extends Dialog with lazily created lists of show and dismiss callbacks. The constructor installs
 * its own show and dismiss listeners, which call every callback registered at that moment.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/** A dialog that tells its registered callbacks when it is shown and when it is dismissed. */
public class CallbackDialog extends Dialog {
    /**
     * The lists are created only on first use, either when a callback is added or when the
     * dialog's listener first runs.
     */
    public final Lazy<List<OnDialogShowCallback>> showCallbacks = LazyKt.lazy(ArrayList::new);
    public final Lazy<List<OnDialogDismissCallback>> dismissCallbacks = LazyKt.lazy(ArrayList::new);

    public CallbackDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Setting another show or dismiss listener on this dialog would replace these listeners
        // and stop the callbacks from firing.
        setOnShowListener(d -> {
            // The loop works on a copy, so a callback can register another callback during
            // dispatch without a ConcurrentModificationException. The new callback first runs on
            // the next show.
            for (OnDialogShowCallback callback : new ArrayList<>(showCallbacks.getValue())) {
                callback.show(this);
            }
        });
        setOnDismissListener(d -> {
            for (OnDialogDismissCallback callback : new ArrayList<>(dismissCallbacks.getValue())) {
                callback.dismiss(this);
            }
        });
    }

    public void addOnShowCallback(OnDialogShowCallback callback) {
        showCallbacks.getValue().add(callback);
    }

    public void addOnDismissCallback(OnDialogDismissCallback callback) {
        dismissCallbacks.getValue().add(callback);
    }
}
