package app.task;

import com.drarelor.browser.widget.TabCountView;

/** Posted to the tab count badge (kind 6): shows the new count. */
public final class ViewUpdateTask implements Runnable {
    public final TabCountView view;
    public final int value;
    public final int kind;

    public ViewUpdateTask(TabCountView view, int value, int kind) {
        this.view = view;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.count = value;
        view.invalidate();
    }
}
