package popup;

import android.widget.PopupMenu;

/** A popup menu's dismiss listener that does nothing (the menus keep no state to undo). */
public final class DismissListener implements PopupMenu.OnDismissListener {
    public final int kind;

    public DismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDismiss(PopupMenu menu) {
    }
}
