/*
 * Enters selection mode on a long press, with the pressed entry already flagged. It then updates
 * the fragment's counter and hides one header layout using a delayed transition. It also passes
 * another header layout to a helper.
 */
package app.media.list;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.measurement.m3_2;
import com.drarelor.media.MediaFragment;

import androidx.transition.Transition;
import androidx.transition.TransitionManager;

public final class MediaItemLongClickListener implements View.OnLongClickListener {
    public final MediaAdapter adapter;
    public final int position;


    public MediaItemLongClickListener(MediaAdapter mediaAdapter, int i) {
        this.adapter = mediaAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        if (this.adapter.selectionMode) {
            // Returning false leaves the long press unconsumed while selection mode is already on.
            return false;
        }
        // The flag is set first because setSelectionMode(true) keeps existing flags and then
        // redraws every row.
        this.adapter.items.get(this.position).is_select = true;
        this.adapter.setSelectionMode(true);
        ChunkTask onItemClickListener = this.adapter.listener;
        if (onItemClickListener != null) {
            MediaFragment Fragment = (MediaFragment) onItemClickListener;
            Fragment.updateCounter();

            ConstraintLayout constraintLayout = (ConstraintLayout) Fragment.binding.h;

            Transition lazyLayout = (Transition) Fragment.lazyLayoutOne.getValue();
            // The transition is begun before the visibility change so that the change is animated.
            TransitionManager.beginDelayedTransition(constraintLayout, lazyLayout);


            ConstraintLayout constraintLayout1 = (ConstraintLayout) Fragment.binding.h;
            constraintLayout1.setVisibility(View.GONE);

            ConstraintLayout view2 = (ConstraintLayout) Fragment.binding.g;
            m3_2.s(view2);
        }
        return true;
    }
}
