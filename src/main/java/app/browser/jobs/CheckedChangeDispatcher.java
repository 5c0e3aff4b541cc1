package app.browser.jobs;

import android.view.View;
import android.widget.CompoundButton;

import com.drarelor.browser.widget.BrowserLayout;


/**
 * Actions 0 and 1 require view to be a BrowserLayout; a mismatched pair throws
 * ClassCastException.
 */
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
                BrowserLayout.onPcModeChecked((BrowserLayout) view, isChecked);
                return;
            case 1:
                BrowserLayout.onAdBlockChecked((BrowserLayout) view, isChecked);
                return;
        }
    }
}
