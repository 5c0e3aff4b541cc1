// Stand-in for appcompat's SupportActionModeWrapper as the dead action-mode role (kind 1) of app.core.ScopedStore
// reads it: the real class keeps the wrapped mode package-private.
package actionmode;

import android.content.Context;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;

public final class ActionModeWrapper extends SupportActionModeWrapper {
    public final ActionMode mode;

    public ActionModeWrapper(Context context, ActionMode mode) {
        super(context, mode);
        this.mode = mode;
    }
}
