package app.browser.jobs;

import android.view.View;

/** Receives the browser popup's item clicks (history, bookmarks, settings, tab count). */
public interface TabListener {
    void onItemClick(int id, View view);

    default void onPopupItemClick(int id, View view) {
        onItemClick(id, view);
    }
}
