/*
 * Routes a checked change by action code. Codes 0 and 1 pass the new state to the browser layout's
 * PC-mode and ad-block handlers. Any other code treats the view as a Chip: it updates the chip's
 * check group through the relay, then calls the listener stored on the chip.
 */
package app.browser.jobs;

import android.view.View;
import android.widget.CompoundButton;

import chips.Chip;
import com.drarelor.browser.widget.BrowserLayout;

import checkable.CheckGroup;
import chips.ChipGroupRelay;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final View view;

    public CheckedChangeDispatcher(View view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int action = this.action;
        View view = this.view;
        switch (action) {
            case 0:
                // Codes 0 and 1 need the stored view to be a BrowserLayout; the cast throws
                // otherwise.
                BrowserLayout.onPcModeChecked((BrowserLayout) view, isChecked);
                return;
            case 1:
                BrowserLayout.onAdBlockChecked((BrowserLayout) view, isChecked);
                return;
            default:
                Chip chip = (Chip) view;
                com.google.android.material.internal.f_2 chipHelper = chip.s;
                // When this field is null, the group step is skipped and only the chip's own
                // listener runs.
                if (chipHelper != null) {
                    ChipGroupRelay relay = (ChipGroupRelay) chipHelper;
                    if (isChecked) {
                        // The group is notified only when check or uncheck returns true.
                        // Unchecking also passes the group's selectionRequired flag.
                        if (((CheckGroup) relay.group).check(chip)) {
                            ((CheckGroup) relay.group).notifyCheckedChanged();
                        }
                    } else if (((CheckGroup) relay.group).uncheck(chip, ((CheckGroup) relay.group).selectionRequired)) {
                        ((CheckGroup) relay.group).notifyCheckedChanged();
                    }
                }
                // This runs after the group update and receives the same button and state.
                CompoundButton.OnCheckedChangeListener chipListener = chip.r;
                if (chipListener != null) {
                    chipListener.onCheckedChanged(buttonView, isChecked);
                }
        }
    }
}
