/*
 * Download list screen. onCreateView inflates the layout and builds a ComponentContainer binding
 * from six required child views. onViewCreated wires the adapter, item and button listeners, and a
 * collector of stored downloads. onDestroyView detaches the adapter, clears its listeners and
 * drops the binding. The adapter lives in adapterLazy and survives view recreation, so its
 * listeners are set on each new view and nulled on destroy. Downloads come from
 * superFileDao().observeAll() on the shared database and are collected in the view lifecycle
 * scope.
 */
package com.drarelor.download.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.download.ui.DownloadBackupAdapter;

import app.misavio.LazyFragment;

import app.lifecycle.LifecycleCallbacks;

import app.localvideo.ComponentContainer;

import com.google.android.gms.internal.measurement.m3_2;
import com.drarelor.supdownloader.R;

import checks.ObjectChecks;

import download.DownloadDatabaseHolder;

import downloadactions.CollectDownloadsBlock;
import downloadactions.DownloadClickListener;
import downloadactions.DownloadItemCallback;

import java.util.LinkedHashMap;

import kotlinx.coroutines.flow.Flow;

import logging.Logger;

import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

/**
 * binding is set in onCreateView and cleared at the end of onDestroyView, so it is non-null only between those calls.
 */
public final class DownloadFragment extends LazyFragment {
   public static final int RESERVED = 0;
   public ComponentContainer binding;
   /**
    * Built on the first getAdapter call rather than in the constructor, because requireContext
    * throws until the fragment is attached.
    */
   public final Lazy adapterLazy;

   public DownloadFragment() {
      super(0);
      this.adapterLazy = LazyKt.lazy(() -> new DownloadBackupAdapter(this.requireContext()));
   }

   public final DownloadBackupAdapter getAdapter() {
      return (DownloadBackupAdapter)this.adapterLazy.getValue();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      ObjectChecks.checkNotNullParameter(inflater, "inflater");
      Logger.log("onCreateView", "ST--->DownloadFragment");
      View view = inflater.inflate(R.layout.fragment_download, container, false);
      // missingId always names the view currently being looked up. If any lookup returns null,
      // control falls through to the throw with that id. For example, if recy is absent, missingId
      // is R.id.recy.
      int missingId = R.id.adContainer;
      FrameLayout adContainer = (FrameLayout)ViewBindings.findChildViewById(view, R.id.adContainer);
      if (adContainer != null) {
         missingId = R.id.ibDownloadRightBtn;
         ImageButton rightButton = (ImageButton)ViewBindings.findChildViewById(view, R.id.ibDownloadRightBtn);
         if (rightButton != null) {
            missingId = R.id.ibGift;
            ImageButton giftButton = (ImageButton)ViewBindings.findChildViewById(view, R.id.ibGift);
            if (giftButton != null) {
               missingId = R.id.recy;
               RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recy);
               if (recyclerView != null) {
                  missingId = R.id.toolBar;
                  ConstraintLayout toolBar = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.toolBar);
                  if (toolBar != null) {
                     missingId = R.id.tvEmpty;
                     TextView emptyText = (TextView)ViewBindings.findChildViewById(view, R.id.tvEmpty);
                     if (emptyText != null) {
                        // Assumes fragment_download has a LinearLayout root; any other root type
                        // makes this cast throw.
                        this.binding = new ComponentContainer((LinearLayout)view, adContainer, rightButton, giftButton, recyclerView, toolBar, emptyText);
                        LinearLayout root = (LinearLayout)this.binding.root;
                        ObjectChecks.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                     }
                  }
               }
            }
         }
      }

      // Reached only when a required child is missing. The message gives that id's resource name.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      ComponentContainer current = this.binding;
      // Requires that onCreateView succeeded; otherwise this check throws.
      ObjectChecks.checkNotNull(current);
      // Detaching the adapter, then clearing its listeners, leaves the surviving adapter with no
      // link to this view or its handlers.
      RecyclerView list = (RecyclerView)current.recyclerView;
      list.setAdapter(null);
      this.getAdapter().longClickListener = null;
      this.getAdapter().clickListener = null;
      current = this.binding;
      ObjectChecks.checkNotNull(current);
      ((FrameLayout)current.adContainer).removeAllViews();
      this.binding = null;
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      // Only logs; nothing is put into outState.
      Logger.log("onSaveInstanceState", "ST--->DownloadFragment");
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      ObjectChecks.checkNotNullParameter(view, "view");
      ComponentContainer current = this.binding;
      ObjectChecks.checkNotNull(current);
      ((LinearLayout)current.root).setPadding(0, m3_2.k(this), 0, 0);
      current = this.binding;
      ObjectChecks.checkNotNull(current);
      RecyclerView list = (RecyclerView)current.recyclerView;
      DownloadBackupAdapter adapter = this.getAdapter();
      // The second argument tells the two callbacks apart: 0 for clickListener and 1 for
      // longClickListener.
      adapter.clickListener = new DownloadItemCallback(this, 0);
      adapter.longClickListener = new DownloadItemCallback(this, 1);
      list.setAdapter(adapter);
      current = this.binding;
      ObjectChecks.checkNotNull(current);
      ((RecyclerView)current.recyclerView).setItemAnimator(null);
      current = this.binding;
      ObjectChecks.checkNotNull(current);
      ((ImageButton)current.rightButton).setOnClickListener(new DownloadClickListener(this, 0));
      current = this.binding;
      ObjectChecks.checkNotNull(current);
      ((ImageButton)current.giftButton).setOnClickListener(new DownloadClickListener(this, 1));

      LinkedHashMap pendingCallbacks = LifecycleCallbacks.pendingCallbacks;

      // Collect the stored files while the view lifecycle is at least STARTED.
      Flow downloads = DownloadDatabaseHolder.getDatabase().superFileDao().observeAll();
      LifecycleOwner viewOwner = this.getViewLifecycleOwner();
      Lifecycle.State minState = Lifecycle.State.STARTED;
      // Collection runs in the view lifecycle's scope, which is cancelled when the view is
      // destroyed. CollectDownloadsBlock gets the owner, the STARTED state, the flow and this
      // fragment.
      ObjectChecks.launch(LifecycleOwnerKt.getLifecycleScope(viewOwner), null, 0, new CollectDownloadsBlock(viewOwner, minState, downloads, null, this), 3);
   }
}
