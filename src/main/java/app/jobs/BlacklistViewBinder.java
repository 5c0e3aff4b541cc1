/*
 * Binds one blocked-host row from an adapter, the row view, the host string and its position. It
 * records the adapter on the fragment, fills in the text, turns the switch on and installs a
 * BlacklistRemover for that host and position. The row view must contain both the switch and the
 * text view, or binding throws.
 */
package app.jobs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import app.ui.blockhost.BlockAdapter;

import com.drarelor.browser.ui.BlacklistFragment;
import com.drarelor.supdownloader.R;

import checks.ObjectChecks;

import kotlin.jvm.functions.Function4;

import java.io.Serializable;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBindings;

public final class BlacklistViewBinder extends Lambda implements Function4 {
    public final BlacklistFragment fragment;

    public BlacklistViewBinder(BlacklistFragment blacklistFragment) {
        super(4);
        this.fragment = blacklistFragment;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object serializable) {
        BlockAdapter blockAdapter = (BlockAdapter) obj;
        View view = (View) obj2;
        String item = (String) obj3;
        // The position arrives as a Number, so intValue accepts any boxed numeric type.
        int intValue = ((Number) serializable).intValue();
        ObjectChecks.checkNotNullParameter(blockAdapter, "adapter");
        ObjectChecks.checkNotNullParameter(item, "item");
        BlacklistFragment blacklistFragment = this.fragment;
        blacklistFragment.adapter = blockAdapter;
        // missingId tracks which lookup is in progress, so the exception below names the first
        // child that could not be found.
        int missingId = R.id.sw;
        Switch switchView = (Switch) ViewBindings.findChildViewById(view, R.id.sw);
        if (switchView != null) {
            missingId = R.id.tvContent;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvContent);
            if (textView != null) {
                LinearLayout linearLayout = (LinearLayout) view;
                textView.setText(item);
                // The switch is turned on before the listener is attached, and the listener reacts
                // only to unchecking, so this call never removes a host.
                switchView.setChecked(true);
                switchView.setOnCheckedChangeListener(new BlacklistRemover(blockAdapter, intValue, item));
                return Unit.INSTANCE;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
