/*
 * Holds the multi-choice dialog's views in final fields assigned once by the constructor, which
 * checks nothing, so the caller must pass the views found in that layout.
 */
package databinding;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of R.layout.js_multichoice_dialog (SWebView's JS-block dialog). */
public final class ChoiceDialogBinding {
    public final LinearLayout root;
    public final CheckBox cbAllSelect;
    public final RecyclerView choicesList;
    public final TextView tvCancel, tvPreview;

    public ChoiceDialogBinding(LinearLayout root, CheckBox cbAllSelect, RecyclerView choicesList, TextView tvCancel, TextView tvPreview) {
        this.root = root; this.cbAllSelect = cbAllSelect; this.choicesList = choicesList; this.tvCancel = tvCancel; this.tvPreview = tvPreview;
    }
}
