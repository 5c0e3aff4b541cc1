package app.download.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.AnimatableTransform;

import com.bumptech.glide.c_2;
import com.drarelor.download.widget.ZzHorizontalProgressBar;
import com.drarelor.supdownloader.R;

/** Row of the download list; binding holds the views of item_file_download_back_up. */
public final class DownloadViewHolder extends RecyclerView.ViewHolder {
    public final AnimatableTransform binding;

    public DownloadViewHolder(View itemView) {
        super(itemView);
        this.binding = new AnimatableTransform((CardView) itemView, (CardView) c_2.l(R.id.cardInner, itemView),
                (TextView) c_2.l(R.id.tvFileName, itemView), (ImageView) c_2.l(R.id.ivDownloadAction, itemView),
                (ImageView) c_2.l(R.id.ivImg, itemView), (LinearLayout) c_2.l(R.id.layoutComposing, itemView),
                (LinearLayout) c_2.l(R.id.layoutDownloading, itemView), (LinearLayout) c_2.l(R.id.layoutVideoCoverDefault, itemView),
                (ZzHorizontalProgressBar) c_2.l(R.id.pb1, itemView), (TextView) c_2.l(R.id.tvFileDec, itemView),
                (TextView) c_2.l(R.id.tvSizeDesc, itemView), (TextView) c_2.l(R.id.tvComposing, itemView),
                (TextView) c_2.l(R.id.tvProgress, itemView), (TextView) c_2.l(R.id.tvDowloadSpeed, itemView));
    }
}
