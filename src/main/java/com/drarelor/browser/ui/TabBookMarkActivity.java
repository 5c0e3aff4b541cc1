/*
 * Shows the bookmark list on a screen that slides in from the right and leaves to the right.
 * onCreate first checks for four required views and binds three of them by hand. It then sets the
 * adapter made in the constructor on the list and links the toolbar to that list. Last, it
 * collects the view model's bookmark flow in the activity's lifecycle scope. The view model comes
 * from a ViewModelLazy, so it is resolved when the bookmarks are first read.
 */
package com.drarelor.browser.ui;

import actions.DialogActionListener;

import adapters.BookMarkAdapter;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import bookmarkviews.BookMarkBinding;

import clicks.BackClickListener;

import com.drarelor.widget.WaterfallToolbar;

import functions.BookMarkCollector;

import insets.WindowInsetsListener;

import androidx.lifecycle.FlowExtKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import screens.BookMarkViewModel;
import screens.ViewModelSource;

import viewutils.ViewUtils;
import androidx.lifecycle.LifecycleOwnerKt;

public final class TabBookMarkActivity extends AppCompatActivity {
	public final BookMarkAdapter bookMarkAdapter;
	public BookMarkBinding binding;
	public final ViewModelLazy viewModel;

	public TabBookMarkActivity() {
		ViewModelSource factory = new ViewModelSource(this, 0);
		// Arguments follow the ViewModelLazy order of class, store producer, factory producer and
		// extras producer: variant 0 is the factory, variant 1 the store and variant 2 the
		// creation extras.
		this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BookMarkViewModel.class), new ViewModelSource(this, 1), factory, new ViewModelSource(this, 2));
		// The adapter exists before onCreate runs, so it can be set on the list as soon as the
		// views are bound.
		this.bookMarkAdapter = new BookMarkAdapter(new DialogActionListener(8, this));
	}

	@Override
	public final void finish() {
		super.finish();
		if (Build.VERSION.SDK_INT >= 34) {
			// Closing reverses the opening slide: the previous screen slides in from the left
			// while this one slides out to the right.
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
		WaterfallToolbar toolbar;
		super.onCreate(bundle);
		// Set right after super.onCreate so the entry slide applies to this activity's opening;
		// API 34 and later use overrideActivityTransition, older versions
		// overridePendingTransition.
		if (Build.VERSION.SDK_INT >= 34) {
			overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, com.drarelor.supdownloader.R.anim.slide_in_right, com.drarelor.supdownloader.R.anim.slide_out_left);
		} else {
			overridePendingTransition(com.drarelor.supdownloader.R.anim.slide_in_right, com.drarelor.supdownloader.R.anim.slide_out_left);
		}
		EdgeToEdge.enable(this);
		root_view = getLayoutInflater().inflate(com.drarelor.supdownloader.R.layout.activity_tab_book_mark, null, false);
		// Each required view is looked up in turn with i tracking the current id; ivAdd must exist
		// even though only ivBack, rv and waterToolbar go into the binding.
		int i = com.drarelor.supdownloader.R.id.ivAdd;
		ImageView addButton = (ImageView) ViewUtils.findChildById(root_view, i);
		if (addButton != null) {
			i = com.drarelor.supdownloader.R.id.ivBack;
			ImageView backButton = (ImageView) ViewUtils.findChildById(root_view, i);
			if (backButton != null) {
				this_ = (LinearLayout) root_view;
				i = com.drarelor.supdownloader.R.id.rv;
				recyclerView = (RecyclerView) ViewUtils.findChildById(root_view, i);
				if (recyclerView != null) {
					i = com.drarelor.supdownloader.R.id.waterToolbar;
					toolbar = (WaterfallToolbar) ViewUtils.findChildById(root_view, i);
					if (toolbar != null) { 
						BookMarkBinding bookMarkBinding = new BookMarkBinding(this_, backButton, recyclerView, toolbar);
						this.binding = bookMarkBinding;
						setContentView(this_);
						// Window insets go to the view with id main, handled by
						// WindowInsetsListener variant 2.
						View main = findViewById(com.drarelor.supdownloader.R.id.main);
						WindowInsetsListener listener = new WindowInsetsListener(2);
						ViewCompat.setOnApplyWindowInsetsListener(main, listener);
						BookMarkBinding binding = this.binding;
						if (binding == null) {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
						RecyclerView recyclerView2 = (RecyclerView) binding.recyclerView;
						recyclerView2.setAdapter(this.bookMarkAdapter);
						BookMarkBinding binding2 = this.binding;
						if (binding2 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
						WaterfallToolbar waterfallToolbar = (WaterfallToolbar) binding2.toolbar;
						RecyclerView recyclerView3 = (RecyclerView) binding2.recyclerView;
						// The toolbar receives the same list the bookmark adapter was just set on.
						waterfallToolbar.setRecyclerView(recyclerView3);
						BookMarkBinding binding3 = this.binding;
						if (binding3 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
						ImageView imageView = (ImageView) binding3.backButton;
						BackClickListener listener2 = new BackClickListener(6, this);
						imageView.setOnClickListener(listener2);
						// bookmarks are collected only while the activity is at least STARTED
						Flow flowHolder = ((BookMarkViewModel) this.viewModel.getValue()).bookmarks;
						// flowWithLifecycle stops collecting upstream when the activity drops
						// below STARTED and starts again when it returns, so no list updates are
						// applied while the screen is in the background.
						Flow cFlow = FlowExtKt.flowWithLifecycle(flowHolder, getLifecycle(), Lifecycle.State.STARTED);
						BookMarkCollector collector = new BookMarkCollector(this, null, 13);
						// launchIn starts the job in the lifecycle scope, which is cancelled when
						// the activity is destroyed.
						FlowKt.launchIn(FlowKt.onEach(cFlow, collector), LifecycleOwnerKt.getLifecycleScope(this));
						return;
					}
				}
			}	
		}
		// Reached when any of ivAdd, ivBack, rv or waterToolbar is missing; i still holds the id
		// that failed, so the message names it.
		String resName = root_view.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resName));
	}
}
