/*
 * Shows download records as cards in a RecyclerView list. An AsyncListDiffer holds the current
 * list and reports changes to this adapter, and getItemCount and onBindViewHolder both read that
 * same list, so the row count and the bound rows stay in step. onCreateViewHolder inflates each
 * card. onBindViewHolder fills the card's cover, title and grey description line through
 * updateFileDesc, then a block of progress, speed and action icon that depends on the record's
 * status. Click and long-click handlers are attached on every bind, and each one receives this
 * adapter and the holder.
 */
package app.download.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.measurement.m3_2;
import com.drarelor.download.widget.ZzHorizontalProgressBar;
import com.drarelor.supdownloader.R;

import com.drarelor.database.file.SuperFile;

import java.math.BigDecimal;
import java.util.Map;

import app.animation.AnimatableTransform;

import diff.AdapterConfig;

import callbacks.ItemClickListener;

import text.TextUtil;
import logging.Logger;
import checks.ObjectChecks;
import app.media.list.MediaItemMenuClickListener;

public final class DownloadBackupAdapter extends RecyclerView.Adapter {
    /**
     * Holds the list that is shown; callers replace it through the differ, which works out the
     * changes and notifies this adapter.
     */
    public final AsyncListDiffer differ;

    public final LayoutInflater layoutInflater;

    /**
     * Public and never read inside this class; the listeners built in onBindViewHolder receive
     * this adapter, so they can reach it.
     */
    public ItemClickListener clickListener;

    public ItemClickListener longClickListener;

    public DownloadBackupAdapter(Context context) {
        // AsyncListDiffer takes this object as its item callback, which decides whether two
        // SuperFile entries are the same item and whether their contents changed.
        AdapterConfig config = new AdapterConfig(1);
        AsyncListDiffer listDiffer = new AsyncListDiffer(this, config);
        differ = listDiffer;
        // Built once from the context and reused by onCreateViewHolder for every card.
        LayoutInflater from = LayoutInflater.from(context);
        ObjectChecks.checkNotNullValue(from, "from(context)");
        layoutInflater = from;
    }

    /**
     * Writes the grey type and size line into the description view. Media types 2 and 3 show
     * downloaded size and total size. Every other type shows size and resolution (a row stores no duration). The
     * label is "M3U8" only when mediaType is 1, and "MP4" otherwise.
     */
    public static void updateFileDesc(AnimatableTransform viewBinding, SuperFile clickedItem) {
        // Types 2 and 3 pair the downloaded size with the total size; for example,
        // cacheFileContentLength and fileContentLength give "MP4: <cached> / <total>".
        if (clickedItem.fileType == 3 || clickedItem.fileType == 2) {
            TextView fileDescView = (TextView) viewBinding.opacity;
            ObjectChecks.checkNotNullValue(fileDescView, "tvFileDec");
            String fileType;
            if (clickedItem.fileType == 1) {
                fileType = "M3U8";
            } else {
                fileType = "MP4";
            }
            TextUtil.setColoredText(fileDescView, fileType + ": " + ObjectChecks.formatSize(new BigDecimal(clickedItem.cacheFileContentLength)) + " / " + ObjectChecks.formatSize(new BigDecimal(clickedItem.fileContentLength)), Color.parseColor("#aaaaaa"));
        } else {
            // All other types pair the downloaded size with the resolution string, so fileType 1
            // with resolution "1280x720" gives "M3U8: <cached> / 1280x720".
            TextView textView = (TextView) viewBinding.opacity;
            ObjectChecks.checkNotNullValue(textView, "tvFileDec");
            String fileType;
            if (clickedItem.fileType == 1) {
                fileType = "M3U8";
            } else {
                fileType = "MP4";
            }
            TextUtil.setColoredText(textView, fileType + ": " + ObjectChecks.formatSize(new BigDecimal(clickedItem.cacheFileContentLength)) + " / " + clickedItem.resolution, Color.parseColor("#aaaaaa"));
        }
    }

    @Override
    public final int getItemCount() {
        // Counts whatever list the differ has last applied, so it is 0 until a list has been
        // submitted.
        return differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns DownloadViewHolder.
        DownloadViewHolder holder2 = (DownloadViewHolder) holder;
        ObjectChecks.checkNotNullParameter(holder2, "holder");
        SuperFile item = (SuperFile) differ.getCurrentList().get(position);
        // Holders are recycled, so each branch sets the visibility of both the default cover
        // layout and the image; skipping either one would leave the state from the previous row.
        if (!TextUtils.isEmpty(item.cover)) {
            LinearLayout layoutVideoCoverDefault = (LinearLayout) holder2.binding.scale;
            ObjectChecks.checkNotNullValue(layoutVideoCoverDefault, "layoutVideoCoverDefault");
            layoutVideoCoverDefault.setVisibility(View.GONE);
            ImageView ivImg = (ImageView) holder2.binding.matrixValues;
            ObjectChecks.checkNotNullValue(ivImg, "ivImg");
            m3_2.s(ivImg);
            // Glide picks the request manager of the fragment or activity that hosts the item view.
            RequestManager requestManager = Glide.with(holder2.itemView);
            requestManager.load(item.cover).into(ivImg);
        } else {
            // With no cover URL, the image is hidden and the placeholder layout takes its place.
            LinearLayout layoutVideoCoverDefault2 = (LinearLayout) holder2.binding.scale;
            ObjectChecks.checkNotNullValue(layoutVideoCoverDefault2, "layoutVideoCoverDefault");
            m3_2.s(layoutVideoCoverDefault2);
            ImageView ivImg2 = (ImageView) holder2.binding.matrixValues;
            ObjectChecks.checkNotNullValue(ivImg2, "ivImg");
            ivImg2.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind because a recycled card may now show a different
        // item.
        AnimatableTransform binding = holder2.binding;
        ((CardView) binding.matrix).setOnLongClickListener(new ItemLongClickListener(this, holder2));
        CardView root = (CardView) binding.matrix;
        root.setOnClickListener(new MediaItemMenuClickListener(this, holder2, 2));
        // These baseline texts (description, "0/kb" speed, title) are written before the status
        // switch; status 3 and unlisted statuses leave them as they are.
        updateFileDesc(binding, item);
        TextView textView = (TextView) binding.skewAngle;
        textView.setText("0/kb");
        TextView textView2 = (TextView) binding.tempMatrix2;
        textView2.setText(item.title);
        // Logs the raw status code under a fixed tag before it picks the layout.
        Logger.log(String.valueOf(item.status), "ST--->下载状态");
        int i = item.status;
        // Statuses 0 and 7 skip every branch below and reach the shared "connecting" block at the
        // end; each other branch returns early.
        if (i != 0) {
            // Status 1: download row visible, composing row hidden, live speed shown and the start
            // icon set on the action button.
            if (i == 1) {
                LinearLayout layoutDownloading = (LinearLayout) binding.position;
                ObjectChecks.checkNotNullValue(layoutDownloading, "layoutDownloading");
                m3_2.s(layoutDownloading);
                LinearLayout layoutComposing = (LinearLayout) binding.anchorPoint;
                ObjectChecks.checkNotNullValue(layoutComposing, "layoutComposing");
                layoutComposing.setVisibility(View.GONE);
                ZzHorizontalProgressBar pb1 = (ZzHorizontalProgressBar) binding.rotation;
                ObjectChecks.checkNotNullValue(pb1, "pb1");
                m3_2.s(pb1);
                TextView tvFileDec = (TextView) binding.opacity;
                ObjectChecks.checkNotNullValue(tvFileDec, "tvFileDec");
                m3_2.s(tvFileDec);
                updateFileDesc(binding, item);
                TextView tvDowloadSpeed = (TextView) binding.skewAngle;
                tvDowloadSpeed.setText(item.speed);
                TextView tvSizeDesc = (TextView) binding.startOpacity;
                tvSizeDesc.setText(" / ");
                TextView tvProgress = (TextView) binding.skew;
                // The label uses percent as stored, while the bar receives it cast to int, so a
                // fractional value such as 42.7 would read "42.7%" next to a bar at 42.
                tvProgress.setText(item.percent + "%");
                ((ZzHorizontalProgressBar) binding.rotation).setProgress((int) item.percent);
                ImageView ivDownloadAction = (ImageView) binding.tempMatrix3;
                ObjectChecks.checkNotNullValue(ivDownloadAction, "ivDownloadAction");
                m3_2.s(ivDownloadAction);
                ivDownloadAction.setImageResource(R.drawable.ic_download_start);
                return;
            }
            // Status 2 shows the same row as status 1, but clears the speed and size separator and
            // sets the pause icon.
            if (i == 2) {
                LinearLayout layoutDownloading2 = (LinearLayout) binding.position;
                ObjectChecks.checkNotNullValue(layoutDownloading2, "layoutDownloading");
                m3_2.s(layoutDownloading2);
                LinearLayout layoutComposing2 = (LinearLayout) binding.anchorPoint;
                ObjectChecks.checkNotNullValue(layoutComposing2, "layoutComposing");
                layoutComposing2.setVisibility(View.GONE);
                ZzHorizontalProgressBar pb1 = (ZzHorizontalProgressBar) binding.rotation;
                ObjectChecks.checkNotNullValue(pb1, "pb1");
                m3_2.s(pb1);
                TextView tvFileDec = (TextView) binding.opacity;
                ObjectChecks.checkNotNullValue(tvFileDec, "tvFileDec");
                m3_2.s(tvFileDec);
                updateFileDesc(binding, item);
                TextView tvDowloadSpeed = (TextView) binding.skewAngle;
                tvDowloadSpeed.setText("");
                TextView tvSizeDesc = (TextView) binding.startOpacity;
                tvSizeDesc.setText("");
                TextView tvProgress = (TextView) binding.skew;
                tvProgress.setText(item.percent + "%");
                ((ZzHorizontalProgressBar) binding.rotation).setProgress((int) item.percent);
                ImageView ivDownloadAction2 = (ImageView) binding.tempMatrix3;
                ObjectChecks.checkNotNullValue(ivDownloadAction2, "ivDownloadAction");
                m3_2.s(ivDownloadAction2);
                ivDownloadAction2.setImageResource(R.drawable.ic_download_pause);
                return;
            }
            // Status 3 only updates the bar and hides the action icon; the speed and description
            // keep the baseline values set above.
            if (i == 3) {
                LinearLayout layoutDownloading3 = (LinearLayout) binding.position;
                ObjectChecks.checkNotNullValue(layoutDownloading3, "layoutDownloading");
                m3_2.s(layoutDownloading3);
                LinearLayout layoutComposing3 = (LinearLayout) binding.anchorPoint;
                ObjectChecks.checkNotNullValue(layoutComposing3, "layoutComposing");
                layoutComposing3.setVisibility(View.GONE);
                ((ZzHorizontalProgressBar) binding.rotation).setProgress((int) item.percent);
                ImageView ivDownloadAction3 = (ImageView) binding.tempMatrix3;
                ObjectChecks.checkNotNullValue(ivDownloadAction3, "ivDownloadAction");
                ivDownloadAction3.setVisibility(View.GONE);
                return;
            } else if (i == 6) {
                // Merging: show the composing row with the merge percentage
                LinearLayout layoutDownloading4 = (LinearLayout) binding.position;
                ObjectChecks.checkNotNullValue(layoutDownloading4, "layoutDownloading");
                layoutDownloading4.setVisibility(View.GONE);
                ImageView ivDownloadAction4 = (ImageView) binding.tempMatrix3;
                ObjectChecks.checkNotNullValue(ivDownloadAction4, "ivDownloadAction");
                ivDownloadAction4.setVisibility(View.GONE);
                LinearLayout layoutComposing4 = (LinearLayout) binding.anchorPoint;
                ObjectChecks.checkNotNullValue(layoutComposing4, "layoutComposing");
                m3_2.s(layoutComposing4);
                // Reads the label through the card's context, so the merge text follows the app's
                // resources; with percent 57 the row reads "<merging>...57%".
                String mergingText = root.getContext().getResources().getString(R.string.merging);
                ObjectChecks.checkNotNullValue(mergingText, "holder.binding.root.cont…tString(C.string.merging)");
                TextView tvComposing = (TextView) binding.endOpacity;
                tvComposing.setText(mergingText + "..." + (int) item.percent + '%');
                ((ZzHorizontalProgressBar) binding.rotation).setProgress((int) item.percent);
                return;
            } else if (i != 7) {
                LinearLayout layoutDownloading5 = (LinearLayout) binding.position;
                ObjectChecks.checkNotNullValue(layoutDownloading5, "layoutDownloading");
                m3_2.s(layoutDownloading5);
                LinearLayout layoutComposing5 = (LinearLayout) binding.anchorPoint;
                ObjectChecks.checkNotNullValue(layoutComposing5, "layoutComposing");
                layoutComposing5.setVisibility(View.GONE);
                return;
            }
        }
        // Status 0 or 7: waiting for the connection
        ZzHorizontalProgressBar pb0 = (ZzHorizontalProgressBar) binding.rotation;
        // This block overwrites the description that updateFileDesc wrote with "connecting..." and
        // resets the bar to 0, whatever the stored percent is.
        ObjectChecks.checkNotNullValue(pb0, "pb1");
        m3_2.s(pb0);
        ImageView ivDownloadAction6 = (ImageView) binding.tempMatrix3;
        ivDownloadAction6.setImageResource(R.drawable.ic_download_start);
        ((ZzHorizontalProgressBar) binding.rotation).setProgress(0);
        TextView tvFileDec = (TextView) binding.opacity;
        tvFileDec.setText("connecting...");
        LinearLayout layoutDownloading6 = (LinearLayout) binding.position;
        ObjectChecks.checkNotNullValue(layoutDownloading6, "layoutDownloading");
        m3_2.s(layoutDownloading6);
        TextView tvSpeed = (TextView) binding.skewAngle;
        // The speed text comes from the item here, replacing the "0/kb" placeholder set earlier.
        tvSpeed.setText(item.speed);
        LinearLayout layoutComposing6 = (LinearLayout) binding.anchorPoint;
        ObjectChecks.checkNotNullValue(layoutComposing6, "layoutComposing");
        layoutComposing6.setVisibility(View.GONE);
        // The action icon was given its image earlier in this block and is passed on last, after
        // the layouts have been switched.
        m3_2.s(ivDownloadAction6);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ObjectChecks.checkNotNullParameter(parent, "parent");
        // Passing the parent with attachToRoot false gives the card the parent's layout params,
        // while RecyclerView itself attaches the view when it is needed.
        View inflate = layoutInflater.inflate(R.layout.item_file_download_back_up, parent, false);
        ObjectChecks.checkNotNullValue(inflate, "layoutInflater.inflate(\n…      false\n            )");
        return new DownloadViewHolder(inflate);
    }
}
