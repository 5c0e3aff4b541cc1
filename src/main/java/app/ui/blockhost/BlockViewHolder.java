/*
 * Minimal view holder that only wraps the row view inflated by BlockAdapter.
 */
package app.ui.blockhost;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BlockViewHolder extends RecyclerView.ViewHolder {
    protected BlockViewHolder(View view) {
        super(view);
    }
}
