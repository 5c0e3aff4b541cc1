/*
 * Inflates the parsing layout once per builder and wraps it in an AlertDialog that back or an
 * outside tap cannot dismiss.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.drarelor.supdownloader.R;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Builds the small "parsing" dialog: a spinner and an optional label (lazyView). */
public final class ParsingDialogBuilder {
    public final Activity activity;
    public final View view;
    public final Lazy lazyView;

    public ParsingDialogBuilder(Activity activity) {
        this.activity = activity;
        this.view = activity.getLayoutInflater().inflate(R.layout.dialog_parsing, null, false);
        // findViewById runs only on the first read of lazyView, so a builder whose label is never
        // used never looks it up.
        this.lazyView = LazyKt.lazy(() -> (TextView) view.findViewById(R.id.tvLoading));
    }

    public final Dialog build() {
        return new AlertDialog.Builder(activity).setView(view).setCancelable(false).create();
    }
}
