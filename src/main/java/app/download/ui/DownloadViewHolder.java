/*
 * Looks up the child views of a download row once, at construction, and keeps them in an
 * AnimatableTransform. Binding code can then reach them without calling findViewById again.
 */
package app.download.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.AnimatableTransform;

import com.drarelor.download.widget.ZzHorizontalProgressBar;
import com.drarelor.supdownloader.R;
import androidx.viewbinding.ViewBindings;

/** Row of the download list; binding holds the views of item_file_download_back_up. */
public final class DownloadViewHolder extends RecyclerView.ViewHolder {
    public final AnimatableTransform binding;

    public DownloadViewHolder(View itemView) {
        super(itemView);
        // findChildViewById returns null for a missing id, and a cast of null passes, so a layout
        // without one of these ids gives a null field here instead of an exception. The item view
        // itself must be a CardView, or the cast throws. The arguments must match
        // AnimatableTransform's parameter order. Swapping two TextViews would still compile but
        // would put text in the wrong view.
        this.binding = new AnimatableTransform((CardView) itemView, (CardView) ViewBindings.findChildViewById(itemView, R.id.cardInner),
                (TextView) ViewBindings.findChildViewById(itemView, R.id.tvFileName), (ImageView) ViewBindings.findChildViewById(itemView, R.id.ivDownloadAction),
                (ImageView) ViewBindings.findChildViewById(itemView, R.id.ivImg), (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.layoutComposing),
                (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.layoutDownloading), (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.layoutVideoCoverDefault),
                (ZzHorizontalProgressBar) ViewBindings.findChildViewById(itemView, R.id.pb1), (TextView) ViewBindings.findChildViewById(itemView, R.id.tvFileDec),
                (TextView) ViewBindings.findChildViewById(itemView, R.id.tvSizeDesc), (TextView) ViewBindings.findChildViewById(itemView, R.id.tvComposing),
                (TextView) ViewBindings.findChildViewById(itemView, R.id.tvProgress), (TextView) ViewBindings.findChildViewById(itemView, R.id.tvDowloadSpeed));
    }
}
