/*
 * Long-click listener that reports every long press on its views as handled. Kinds 0 to 2 read the
 * browser activity's companion field and all other kinds read the index tab's. Every branch
 * returns true, so the press is consumed whichever kind is used.
 */
package app.detection;

import android.view.View;

import com.drarelor.supdownloader.SupBrowserActivity;
import com.drarelor.supdownloader.SupIndexTabActivity;

public final class LongClickHandler implements View.OnLongClickListener {

    /**
     * Selects only which companion field is read; the return value is the same for all kinds.
     */
    public final int kind;

    public LongClickHandler(int kind) {
        this.kind = kind;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0: {
                int marker = SupBrowserActivity.companionMarker;
                return true;
            }
            case 1: {
                int marker = SupBrowserActivity.companionMarker;
                return true;
            }
            case 2: {
                int marker = SupBrowserActivity.companionMarker;
                return true;
            }
            case 3: {
                int marker = SupIndexTabActivity.companionMarker;
                return true;
            }
            case 4: {
                int marker = SupIndexTabActivity.companionMarker;
                return true;
            }
            default: {
                int marker = SupIndexTabActivity.companionMarker;
                return true;
            }
        }
    }
}
