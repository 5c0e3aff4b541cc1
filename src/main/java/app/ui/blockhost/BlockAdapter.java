/*
 * RecyclerView adapter for a list of blocked hosts. Each row is inflated from item_block_host and
 * wrapped in a BlockViewHolder. All binding goes to the supplied four-argument function, which
 * receives the adapter, the row view, the item at that position and the boxed position. The item
 * count always matches the list's current size.
 */
package app.ui.blockhost;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.jobs.BlacklistViewBinder;

import com.drarelor.supdownloader.R;

import checks.ObjectChecks;

import kotlin.jvm.functions.Function4;

import java.util.ArrayList;
import java.util.List;

public final class BlockAdapter extends RecyclerView.Adapter {
    /**
     * Called once per bind, with the adapter, the row view, the item and the position.
     */
    public final Function4 binder;
    /**
     * The given list is kept as is, not copied, so later changes to it show up in the count and in
     * binding.
     */
    public final List items;
    public final int layoutId;

    public BlockAdapter(List arrayList, BlacklistViewBinder blacklistViewBinder) {
        this.items = arrayList;
        this.layoutId = R.layout.item_block_host;
        this.binder = blacklistViewBinder;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BlockViewHolder blockViewHolder = (BlockViewHolder) holder;
        ObjectChecks.checkNotNullParameter(blockViewHolder, "holder");
        View view = blockViewHolder.itemView;
        ObjectChecks.checkNotNullExpressionValue(view, "holder.itemView");
        // The list is read at bind time, so the item matches the list's current contents at that
        // position.
        this.binder.invoke(this, view, this.items.get(position), Integer.valueOf(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ObjectChecks.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutId, viewGroup, false);
        ObjectChecks.checkNotNullExpressionValue(itemView, "itemView");
        return new BlockViewHolder(itemView);
    }
}
