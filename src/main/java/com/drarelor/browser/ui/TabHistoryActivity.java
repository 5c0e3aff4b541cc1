/*
 * Shows a history list on a screen that slides in from the right and leaves to the right. onCreate
 * first checks for four required views and binds three of them by hand. It then sets the adapter
 * taken from the constructor's LazyValue on the list and links the toolbar to that list. Last, it
 * starts a HistoryLoader coroutine in the lifecycle scope. Unlike the bookmark screen, the loading
 * here is one launched coroutine, not a flow collected only while STARTED.
 */
package com.drarelor.browser.ui;

import actions.DialogActionListener;

import adapters.HistoryAdapter;
import adapters.HistoryListener;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drarelor.widget.WaterfallToolbar;

import checks.ObjectChecks;

import functions.FlowSource;

import historyviews.HistoryBinding;

import insets.WindowInsetsListener;

import lang.LazyValue;

import loaders.HistoryLoader;

import kotlin.jvm.internal.Intrinsics;

import viewutils.ViewUtils;
import androidx.lifecycle.LifecycleOwnerKt;

public final class TabHistoryActivity extends AppCompatActivity implements HistoryListener {
	public final LazyValue historyAdapter;
	public HistoryBinding binding;

	public TabHistoryActivity() {
		// FlowSource variant 7, given this activity, is the factory the LazyValue draws the
		// adapter from.
		FlowSource flowSource = new FlowSource(7, this);
		LazyValue lazyAdapter = new LazyValue(flowSource);
		this.historyAdapter = lazyAdapter;
	}

	@Override
	public final void finish() {
		super.finish();
		if (Build.VERSION.SDK_INT >= 34) {
			// Closing plays the reverse of the opening slide, with the previous screen entering
			// from the left.
			overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, com.drarelor.supdownloader.R.anim.slide_in_left, com.drarelor.supdownloader.R.anim.slide_out_right);
		} else {
			overridePendingTransition(com.drarelor.supdownloader.R.anim.slide_in_left, com.drarelor.supdownloader.R.anim.slide_out_right);
		}
	}

	@Override
	public final void onCreate(Bundle bundle) {
		View root_view;
		LinearLayout this_;
		RecyclerView recyclerView;
		WaterfallToolbar waterToolbar;
		super.onCreate(bundle);
		// The open transition is set right after super.onCreate, through
		// overrideActivityTransition on API 34 and later.
		if (Build.VERSION.SDK_INT >= 34) {
			overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, com.drarelor.supdownloader.R.anim.slide_in_right, com.drarelor.supdownloader.R.anim.slide_out_left);
		} else {
			overridePendingTransition(com.drarelor.supdownloader.R.anim.slide_in_right, com.drarelor.supdownloader.R.anim.slide_out_left);
		}
		EdgeToEdge.enable(this);
		root_view = getLayoutInflater().inflate(com.drarelor.supdownloader.R.layout.activity_tab_history, null, false);
		// i follows the id being checked: ivAdd and ivBack must exist, and here the list has id
		// recy and the toolbar waterToolbar.
		int i = com.drarelor.supdownloader.R.id.ivAdd;
		ImageView addButton = (ImageView) ViewUtils.findChildById(root_view, i);
		if (addButton != null) {
			i = com.drarelor.supdownloader.R.id.ivBack;
			ImageView backButton = (ImageView) ViewUtils.findChildById(root_view, i);
			if (backButton != null) {
				this_ = (LinearLayout) root_view;
				i = com.drarelor.supdownloader.R.id.recy;
				recyclerView = (RecyclerView) ViewUtils.findChildById(root_view, i);
				if (recyclerView != null) {
					i = com.drarelor.supdownloader.R.id.waterToolbar;
					waterToolbar = (WaterfallToolbar) ViewUtils.findChildById(root_view, i);
					if (waterToolbar != null) {
						HistoryBinding historyBinding = new HistoryBinding(this_, backButton, recyclerView, waterToolbar);
						this.binding = historyBinding;
						setContentView(this_);
						// Window insets go to the view with id main, handled by
						// WindowInsetsListener variant 3.
						View main = findViewById(com.drarelor.supdownloader.R.id.main);
						WindowInsetsListener listener = new WindowInsetsListener(3);
						ViewCompat.setOnApplyWindowInsetsListener(main, listener);
						HistoryBinding binding = this.binding;
						if (binding == null) {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
						RecyclerView recyclerView2 = (RecyclerView) binding.recyclerView;
						// Reading the LazyValue here yields the adapter the list displays.
						HistoryAdapter historyAdapter = (HistoryAdapter) (this.historyAdapter.getValue());
						recyclerView2.setAdapter(historyAdapter);
						HistoryBinding binding2 = this.binding;
						if (binding2 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
						ImageView imageView = (ImageView) binding2.backButton;
						// DialogActionListener variant 9, given this activity, handles taps on the
						// back button.
						DialogActionListener listener2 = new DialogActionListener(9, this);
						imageView.setOnClickListener(listener2);
						HistoryBinding binding3 = this.binding;
						if (binding3 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
						WaterfallToolbar waterfallToolbar = (WaterfallToolbar) binding3.toolbar;
						RecyclerView recyclerView3 = (RecyclerView) binding3.recyclerView;
						// The toolbar receives the same list the history adapter was set on.
						waterfallToolbar.setRecyclerView(recyclerView3);
						HistoryLoader loader = new HistoryLoader(this, null, 5);
						// The loader runs as a coroutine in the lifecycle scope, so it is
						// cancelled if the activity is destroyed before the loader completes.
						ObjectChecks.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, loader, 3);
						return;
					}
				}
			}	
		}
		// Reached when any of ivAdd, ivBack, recy or waterToolbar is missing; the message names
		// the id still held in i.
		String resName = root_view.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resName));
	}

}
