/*
 * Shows the blocked hosts in a RecyclerView under a top bar. onCreateView inflates the layout,
 * finds the action bar and list, and stores them in binding; if either child is absent it throws.
 * onViewCreated then wires the bar buttons and fills the list from a copy of the values in
 * BlockedHosts.hosts. onDestroyView clears binding, so getBinding works only between onCreateView
 * and onDestroyView.
 */
package com.drarelor.browser.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import actions.FragmentAction;

import app.ui.blockhost.BlockAdapter;

import checks.ObjectChecks;

import common.AppContextHolder;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.internal.measurement.m3_2;
import com.drarelor.supdownloader.R;

import app.ui.DispatchClickListener;

import java.util.Collection;
import java.util.List;

import app.jobs.BlacklistViewBinder;

import shared.ContentBinding;

import app.browser.BlockedHosts;
import androidx.viewbinding.ViewBindings;

public final class BlacklistFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    public ContentBinding binding;
    public BlockAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ObjectChecks.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.fragment_blacklist, viewGroup, false);
        int i;
        View actionBarView = ViewBindings.findChildViewById(view, R.id.actionBar);
        if (actionBarView != null) {
            ContentBinding actionBarBinding = ContentBinding.bind(actionBarView);
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv);
            if (recyclerView != null) {
                // binding is assigned only after both required children are found, so getBinding
                // succeeds from this point until onDestroyView.
                this.binding = new ContentBinding((LinearLayout) view, actionBarBinding, recyclerView, 19);
                LinearLayout root = getBinding().getRoot();
                ObjectChecks.checkNotNullExpressionValue(root, "binding.root");
                return root;
            } else {
                i = R.id.rv;
            }
        } else {
            i = R.id.actionBar;
        }
        // i holds the ID of the child that was missing, and its resource name goes into the
        // message; for example, a missing list names R.id.rv.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy; any later getBinding call
        // throws until onCreateView runs again.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ObjectChecks.checkNotNullParameter(view, "view");
        getBinding().getRoot().setPadding(0, m3_2.k(this), 0, 0);
        ImageButton imageButton = (ImageButton) ((ContentBinding) getBinding().first).second;
        ObjectChecks.checkNotNullExpressionValue(imageButton, "binding.actionBar.ibRight");
        m3_2.s(imageButton);
        ImageButton imageButton2 = (ImageButton) ((ContentBinding) getBinding().first).second;
        ObjectChecks.checkNotNullExpressionValue(imageButton2, "binding.actionBar.ibRight");
        // The right-hand action-bar button is looked up twice, once to pass to m3_2.s and once to
        // attach the FragmentAction click handler.
        AppContextHolder.setOnClick(imageButton2, new FragmentAction(this, 1));
        ((ImageButton) ((ContentBinding) getBinding().first).second).setImageResource(R.drawable.ic_round_delete_24);
        ((ImageButton) ((ContentBinding) getBinding().first).first).setOnClickListener(new DispatchClickListener(this, 10));
        // The map values are copied with toList and then again with toMutableList, so the adapter
        // owns its own list, separate from the BlockedHosts.hosts map.
        Collection values = BlockedHosts.hosts.values();
        ObjectChecks.checkNotNullExpressionValue(values, "SupWebTools.getBlackList().values");
        List list = CollectionsKt.toList((Iterable) values);
        BlockAdapter adapter = new BlockAdapter(CollectionsKt.toMutableList((Collection) list), new BlacklistViewBinder(this));
        RecyclerView recyclerView = (RecyclerView) getBinding().second;
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns the live binding, or throws IllegalArgumentException when called before onCreateView
     * or after onDestroyView.
     */
    public final ContentBinding getBinding() {
        ContentBinding contentBinding = this.binding;
        if (contentBinding != null) {
            return contentBinding;
        }
        throw new IllegalArgumentException("Required value was null.".toString());
    }

}
