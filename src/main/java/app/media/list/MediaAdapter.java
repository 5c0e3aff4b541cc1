/*
 * Adapts a list of LocalVideo entries into RecyclerView cards showing name, creation time,
 * duration, size, a new-item dot and a Glide thumbnail. Selection lives in each entry's is_select
 * flag; the adapter-wide selectionMode switch decides whether a row shows the check image or the
 * more-action button. Each bind attaches fresh click, menu and long-click listeners that capture
 * the row position and item. Those listeners change the shared items and selectionMode and call
 * back into the listener field.
 */
package app.media.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.localvideo.LocalVideo;
import app.ui.cardview.CardViewHolder;

import com.bumptech.glide.Glide;
import com.drarelor.supdownloader.R;

import databinding.CardBinding;

import java.io.File;
import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;

public final class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The listeners in this package cast this to MediaFragment; while it is null, taps outside
     * selection mode and the more-action button do nothing.
     */
    public ChunkTask listener;
    /**
     * Read only while binding, so writing it directly leaves visible rows stale; setSelectionMode
     * also notifies the adapter.
     */
    public boolean selectionMode;
    /**
     * Backing list for every row; changes to it or to an entry's is_select are not reported to the
     * RecyclerView by themselves, so callers must notify.
     */
    public final ArrayList<LocalVideo> items = new ArrayList<>();


    /**
     * Returns a new list of the flagged entries in list order, or an empty list when none is
     * flagged.
     */
    public final ArrayList<LocalVideo> getSelectedItems() {
        ArrayList<LocalVideo> arrayList = items;
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            if (((LocalVideo) obj).is_select) {
                arrayList2.add(obj);
            }
        }
        return arrayList2;
    }

    /**
     * Flags are cleared only when leaving selection mode, so a caller can flag an item first and
     * then enter the mode without losing that flag.
     */
    public final void setSelectionMode(boolean z) {
        this.selectionMode = z;
        if (!z) {
            for (LocalVideo video : items) {
                video.is_select = false;
            }
        }
        // Every row is redrawn because the check image and more-action button swap visibility on
        // all of them.
        notifyDataSetChanged();
    }


    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_media, parent, false);
        // i always holds the ID being looked up, so the exception below names the first view that
        // is missing.
        int i = R.id.cardView;
        CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.cardView);
        if (cardView != null) {
            i = R.id.cb;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.cb);
            if (imageView != null) {
                i = R.id.item;
                ConstraintLayout relativeLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.item);
                if (relativeLayout != null) {
                    i = R.id.itemContentLayout;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.itemContentLayout);
                    if (frameLayout != null) {
                        i = R.id.iv;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv);
                        if (imageView2 != null) {
                            i = R.id.ivMoreAction;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivMoreAction);
                            if (imageView3 != null) {
                                i = R.id.ivRedDot;
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivRedDot);
                                if (imageView4 != null) {
                                    i = R.id.tvCreateTime;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvCreateTime);
                                    if (textView != null) {
                                        i = R.id.tvDuration;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDuration);
                                        if (textView2 != null) {
                                            i = R.id.tvFileName;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvFileName);
                                            if (textView3 != null) {
                                                i = R.id.tvFileSize;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvFileSize);
                                                if (textView4 != null) {
                                                    // The inflated root itself is the CardView the
                                                    // binding wraps.
                                                    CardBinding binding = new CardBinding((CardView) inflate, cardView, imageView, relativeLayout, frameLayout, imageView2, imageView3, imageView4, textView, textView2, textView3, textView4);
                                                    return new CardViewHolder(binding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }


    /**
     * Counts flagged entries by building the same filtered list and taking its size; for example 3
     * flagged out of 10 gives 3.
     */
    public final int getSelectedCount() {
        ArrayList<LocalVideo> arrayList = items;
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            if (((LocalVideo) obj).is_select) {
                arrayList2.add(obj);
            }
        }
        return arrayList2.size();
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CardViewHolder holder = (CardViewHolder) viewHolder;
        // clickItem and item are the same entry, read twice from the list.
        LocalVideo clickItem = items.get(i);
        LocalVideo item = items.get(i);
        boolean selectionMode = this.selectionMode;

        ImageView checkBox = holder.binding.cb;
        // The check image and the more-action button are never visible together.
        checkBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);

        ImageView moreAction = holder.binding.ivMoreAction;
        moreAction.setVisibility(!selectionMode ? View.VISIBLE : View.GONE);

        holder.binding.tvFileName.setText(item.fileName);
        holder.binding.tvCreateTime.setText(item.time);
        holder.binding.tvDuration.setText(item.duration);
        holder.binding.tvFileSize.setText(item.size);
        ImageView redDot = holder.binding.ivRedDot;
        redDot.setVisibility(item.is_new ? View.VISIBLE : View.GONE);

        Context mContext = holder.binding.rootView.getContext();
        // The thumbnail is loaded from the local file path and center-cropped into the card image.
        Glide.with(mContext).load(Uri.fromFile(new File(item.path))).centerCrop()
                .into(holder.binding.iv);
        // Set on every bind because recycled holders still carry the previous row's check image.
        if (item.is_select) {
            holder.binding.cb.setImageResource(R.drawable.ic_link_item_select);
        } else {
            holder.binding.cb.setImageResource(R.drawable.ic_link_item_un_select);
        }
        // New listeners capture this bind's position and item and replace the ones left on the
        // recycled holder; kind 0 selects the MediaAdapter branch of the menu listener.
        holder.binding.rootView.setOnClickListener(new MediaItemClickListener(this, i, clickItem));
        holder.binding.ivMoreAction.setOnClickListener(new MediaItemMenuClickListener(this, clickItem, 0));
        holder.binding.rootView.setOnLongClickListener(new MediaItemLongClickListener(this, i));
    }

}
