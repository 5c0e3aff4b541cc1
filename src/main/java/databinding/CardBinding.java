/*
 * Holds the views of one media row in final fields set once by the constructor; nothing is looked
 * up here, so the caller supplies every view already found.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of R.layout.item_layout_media (one media row, MediaAdapter); root and rootView are the row's CardView. */
public final class CardBinding {
    /**
     * root and rootView both take the rootView argument, so either name reaches the same CardView.
     */
    public final CardView root, rootView, cardView;
    public final ImageView cb, iv, ivMoreAction, ivRedDot;
    public final ConstraintLayout item;
    public final FrameLayout itemContentLayout;
    public final TextView tvCreateTime, tvDuration, tvFileName, tvFileSize;

    /**
     * After rootView the arguments follow the field names alphabetically; swapping two of one
     * type, such as the TextViews, still compiles but binds the wrong views.
     */
    public CardBinding(CardView rootView, CardView cardView, ImageView cb, ConstraintLayout item, FrameLayout itemContentLayout,
                       ImageView iv, ImageView ivMoreAction, ImageView ivRedDot, TextView tvCreateTime, TextView tvDuration,
                       TextView tvFileName, TextView tvFileSize) {
        this.root = rootView; this.rootView = rootView; this.cardView = cardView; this.cb = cb; this.item = item;
        this.itemContentLayout = itemContentLayout; this.iv = iv; this.ivMoreAction = ivMoreAction; this.ivRedDot = ivRedDot;
        this.tvCreateTime = tvCreateTime; this.tvDuration = tvDuration; this.tvFileName = tvFileName; this.tvFileSize = tvFileSize;
    }
}
