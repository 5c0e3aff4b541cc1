/*
 * Binds an already inflated search bar by finding its two required children. bind either returns a
 * complete binding or throws.
 */
package bindings;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import com.drarelor.supdownloader.R;
import androidx.viewbinding.ViewBindings;

/** View binding of the search screen's bar (layout_search_bar). */
public final class SearchBarBinding {
    public final View root;
    public final AutoCompleteTextView searchInput;
    public final ImageView backButton;

    public SearchBarBinding(View root, AutoCompleteTextView searchInput, ImageView backButton) {
        this.root = root;
        this.searchInput = searchInput;
        this.backButton = backButton;
    }

    public static SearchBarBinding bind(View view) {
        // missingId follows the lookup in progress, so the error names the first absent view. If
        // searchInput is found but ivBack is not, the message names ivBack.
        int missingId = R.id.searchInput;
        AutoCompleteTextView input = (AutoCompleteTextView) ViewBindings.findChildViewById(view, R.id.searchInput);
        if (input != null) {
            missingId = R.id.ivBack;
            ImageView back = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
            if (back != null) {
                return new SearchBarBinding(view, input, back);
            }
        }
        // Reached when either child is missing. getResourceName turns the id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
