/*
 * Binds the parse button, paste button and link input of a LinearLayout root. Each view is looked
 * up by id in a fixed order, and if one is absent the method throws an exception that names it.
 */
package android.support.v4.media;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.drarelor.supdownloader.R;
import androidx.viewbinding.ViewBindings;

/** View binding of R.layout.fragment_link (LinkFragment): a parse button, b paste button, d link input. */
public final class b_2 {
    public final LinearLayout root;
    public final Button a;
    public final Button b;
    public final AppCompatEditText d;

    public b_2(LinearLayout root, Button parse, Button paste, AppCompatEditText input) {
        this.root = root;
        this.a = parse;
        this.b = paste;
        this.d = input;
    }

    public static b_2 bind(View view) {
        // missingId is set before each lookup, so the message names the first view not found. For
        // example, if btnParse exists but btnPaste does not, the message names btnPaste.
        int missingId = R.id.btnParse;
        Button parse = (Button) ViewBindings.findChildViewById(view, R.id.btnParse);
        if (parse != null) {
            missingId = R.id.btnPaste;
            Button paste = (Button) ViewBindings.findChildViewById(view, R.id.btnPaste);
            if (paste != null) {
                missingId = R.id.etLink;
                AppCompatEditText input = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.etLink);
                if (input != null) {
                    // The passed view must itself be the LinearLayout root; any other root type
                    // throws ClassCastException.
                    return new b_2((LinearLayout) view, parse, paste, input);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
