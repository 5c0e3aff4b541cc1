/*
 * Looks up the four views of one suggestion row once, by id, and keeps them with the row's root,
 * so the row can be refilled without searching again.
 */
package viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarelor.supdownloader.R;

/** Views of one row of res/layout/two_line_autocomplete.xml. */
public final class SuggestionViewHolder {
    public final View rootView;
    public final View contentView;
    public final TextView titleView;
    public final TextView urlView;
    public final ImageView iconView;

    /**
     * findViewById returns null for an id the inflated view lacks, so each looked-up field may
     * then be null.
     */
    public SuggestionViewHolder(View view) {
        this.rootView = view;
        this.contentView = view.findViewById(R.id.suggestionContent);
        this.titleView = view.findViewById(R.id.suggestionTitle);
        this.urlView = view.findViewById(R.id.suggestionUrl);
        this.iconView = view.findViewById(R.id.suggestionIcon);
    }
}
