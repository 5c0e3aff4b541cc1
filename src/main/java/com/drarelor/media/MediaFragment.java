/*
 * Builds the media list screen around one MediaAdapter that lives as long as the fragment.
 * onCreate links the adapter back to this fragment and starts StartLoadingCoroutine in the
 * fragment's lifecycle scope. Each onViewCreated looks up the ten views in VIEWS, wraps them in a
 * k4_2, attaches the adapter and wires four MediaMenuClickListener kinds. The adapter outlives
 * each view, so binding is nulled in onDestroyView, and updateCounter and updateEmptyState return
 * early while it is null.
 */
package com.drarelor.media;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;

import com.drarelor.supdownloader.R;
import com.google.android.gms.internal.ads.k4_2;

import app.media.MediaFragmentDialogProvider;
import app.media.MediaMenuClickListener;
import app.media.StartLoadingCoroutine;
import app.media.list.ChunkTask;
import app.media.list.MediaAdapter;
import checks.ObjectChecks;
import lang.LazyValue;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

/**
 * The media tab's start screen: the downloaded videos (local_video_form), a top bar with the player
 * choice, and in selection mode a bar to leave it, select all or none, and delete the selection.
 */
public final class MediaFragment extends Fragment implements ChunkTask {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Order matters: entry n fills the k4_2 field after a in sequence, so recy is b, tvEmpty c,
     * ivMore d, ivClose e, ivSelectAll f, layoutDeleteView g, layoutTop h, ivDelete i,
     * tvSelectCount j and tvTitle k.
     */
    private static final int[] VIEWS = {R.id.recy, R.id.tvEmpty, R.id.ivMore, R.id.ivClose, R.id.ivSelectAll,
            R.id.layoutDeleteView, R.id.layoutTop, R.id.ivDelete, R.id.tvSelectCount, R.id.tvTitle};

    public final MediaAdapter adapter = new MediaAdapter();
    public k4_2 binding;
    /**
     * Provider kinds 0 and 2; nothing is built until the first getValue.
     */
    public final LazyValue lazyLayoutOne = new LazyValue(new MediaFragmentDialogProvider(this, 0));
    public final LazyValue lazyLayoutTwo = new LazyValue(new MediaFragmentDialogProvider(this, 2));
    private final LazyValue toolbar = new LazyValue(new MediaFragmentDialogProvider(this, 1));

    public MediaFragment() {
        super(R.layout.fragment_media);
    }

    /** The host activity, used as the Context of toasts and intents. */
    public AppCompatActivity getToolbar() {
        // The cast throws ClassCastException if provider kind 1 yields anything but an
        // AppCompatActivity.
        return (AppCompatActivity) toolbar.getValue();
    }

    public MediaAdapter getMediaAdapter() {
        return adapter;
    }

    /** The transition of the bar swap: into selection mode (false) or back (true). */
    public static Transition createConstraints(MediaFragment fragment, boolean back) {
        // fragment is not used; only the direction picks the duration, 150 ms back to the normal
        // bar and 200 ms into selection mode.
        return new AutoTransition().setDuration(back ? 150L : 200L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set once per fragment rather than once per view, so the link lasts as long as the
        // adapter does.
        adapter.listener = this;
        // Uses the fragment's lifecycle scope, not the view's, so loading starts once per fragment
        // and survives view rebuilds; it may finish while binding is null.
        ObjectChecks.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new StartLoadingCoroutine(this, null), 3);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View[] v = new View[VIEWS.length];
        for (int i = 0; i < VIEWS.length; i++) {
            // A missing id ends the loop with a NullPointerException naming the resource, so the
            // layout must hold all ten ids.
            v[i] = ViewBindings.findChildViewById(view, VIEWS[i]);
            if (v[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(VIEWS[i])));
            }
        }
        // The inflated root becomes a; v follows VIEWS order into b through k.
        binding = new k4_2(view, v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9]);
        // b is R.id.recy.
        RecyclerView list = (RecyclerView) binding.b;
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        // ivMore, ivClose, ivSelectAll and ivDelete share one listener class, told apart by kinds
        // 0 to 3.
        binding.d.setOnClickListener(new MediaMenuClickListener(this, 0));
        binding.e.setOnClickListener(new MediaMenuClickListener(this, 1));
        binding.f.setOnClickListener(new MediaMenuClickListener(this, 2));
        binding.i.setOnClickListener(new MediaMenuClickListener(this, 3));
        // A rebuilt view comes fresh from the layout, so an adapter still in selection mode needs
        // layoutTop hidden and layoutDeleteView shown again.
        if (adapter.selectionMode) {
            binding.h.setVisibility(View.GONE);
            binding.g.setVisibility(View.VISIBLE);
        }
        // Both read only the adapter, so the new view shows the current count and empty state at
        // once.
        updateCounter();
        updateEmptyState(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Callbacks that arrive after this find null and skip their view updates.
        binding = null;
    }

    /** Shows how many rows are selected. */
    @Override
    public void updateCounter() {
        // j is tvSelectCount; the adapter's count fills R.string.media_selected_count, so 3
        // selected rows format that string with 3.
        if (binding != null) {
            ((TextView) binding.j).setText(getString(R.string.media_selected_count, adapter.getSelectedCount()));
        }
    }

    /** The empty text when there is no video, the list otherwise. */
    public static void updateEmptyState(MediaFragment fragment) {
        k4_2 views = fragment.binding;
        if (views == null) {
            return;
        }
        // Example: zero items make tvEmpty (c) visible and the list (b) gone; one or more items do
        // the reverse.
        boolean empty = fragment.adapter.getItemCount() == 0;
        views.c.setVisibility(empty ? View.VISIBLE : View.GONE);
        views.b.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
