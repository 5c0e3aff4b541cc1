/*
 * A Runnable that switches the floating action view to its dark style for action 0 and to its
 * light style for any other action, so one class serves both posted tasks.
 */
package app.browser.jobs;

import com.drarelor.browser.widget.DragFloatActionView;

public final class DragViewRunnable implements Runnable {
    public final int action;
    public final DragFloatActionView view;

    public DragViewRunnable(DragFloatActionView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        int action = this.action;
        DragFloatActionView view = this.view;
        switch (action) {
            case 0: {
                DragFloatActionView.setDark(view);
                return;
            }
            default: {
                DragFloatActionView.setLight(view);
            }
        }
    }
}
