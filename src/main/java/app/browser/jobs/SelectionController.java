/*
 * Copies a selection set into the browser layout. A non-empty set posts the dark style to the
 * floating button and adds its entries to selectedFiles, keeping any entries already there. An
 * empty set posts the light style and clears selectedFiles.
 */
package app.browser.jobs;

import com.drarelor.browser.widget.BrowserLayout;
import com.drarelor.browser.widget.DragFloatActionView;

import java.util.LinkedHashSet;

import checks.ObjectChecks;

public final class SelectionController {
    public final BrowserLayout layout;

    public SelectionController(BrowserLayout layout) {
        this.layout = layout;
    }

    public void updateSelection(LinkedHashSet list) {
        // A null set is rejected here, before any state changes.
        ObjectChecks.requireParameter(list, "list");
        boolean isNotEmpty = !list.isEmpty();
        BrowserLayout layout = this.layout;
        if (isNotEmpty) {
            ((DragFloatActionView) layout.binding.floatButton).postDark();
            layout.selectedFiles.addAll(list);
        } else {
            ((DragFloatActionView) layout.binding.floatButton).postLight();
            layout.selectedFiles.clear();
        }
    }
}
