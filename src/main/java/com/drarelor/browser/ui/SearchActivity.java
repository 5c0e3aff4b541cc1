/*
 * Builds a search screen with three parts: a spinner of search engines, a result list, and a text
 * box whose edits feed two coroutine flows in the activity's lifecycle scope. onCreate binds the
 * views by hand into a SearchActivityBinding. Later steps read them back through getBinding, which
 * throws until that binding is set. The result adapter comes from a LazyValue made in the
 * constructor, and both the list and the click wiring read it. finish closes the screen with no
 * transition animation.
 */
package com.drarelor.browser.ui;

import actions.DialogActionListener;

import adapters.SearchEngineAdapter;
import adapters.SearchResultAdapter;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.Spinner;

import android.view.inputmethod.InputMethodManager;
import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.BaseActivity;

import bindings.SearchBarBinding;

import logging.Logger;
import com.drarelor.supdownloader.R;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import functions.CookieManagerFactory;

import java.util.ArrayList;
import java.util.Iterator;

import lang.LazyValue;

import models.SearchActivityBinding;
import adshow.SearchEngine;

import previews.PreviewClickListener;

import kotlin.jvm.internal.Intrinsics;

import screens.EngineSelectListener;
import screens.QueryCollector;
import screens.TextChangeProducer;

import searchengines.SearchEngines;

import viewutils.ViewUtils;
import androidx.lifecycle.LifecycleOwnerKt;

public final class SearchActivity extends BaseActivity {

	/**
	 * Wraps the factory that supplies the result adapter; the list and the click listener both
	 * read it through getValue.
	 */
	public final LazyValue searchAdapter;

	public SearchActivityBinding binding;

	public SearchActivity() {
		searchAdapter = new LazyValue(new CookieManagerFactory(3));
	}

	@Override
	public final void finish() {
		// Runs after super.finish(); passing 0 for both animations closes the screen with no
		// transition, through the API 34 call where available and the older call below it.
		super.finish();
		if (Build.VERSION.SDK_INT >= 34) {
			overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, 0, 0);
		} else {
			overridePendingTransition(0, 0);
		}
	}


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EdgeToEdge.enable(this);
		View root_view = getLayoutInflater().inflate(R.layout.activity_search, null, false);
		// i always holds the id currently being looked up, so when a view is missing the exception
		// at the end can name exactly that id.
		int i = R.id.rv;
		RecyclerView resultList = (RecyclerView) ViewUtils.findChildById(root_view, i);
		if (resultList != null) {
			i = R.id.searchBar;
			View find_search = ViewUtils.findChildById(root_view, i);
			if (find_search != null) {
				SearchBarBinding searchBind = SearchBarBinding.bind(find_search);
				ConstraintLayout root = (ConstraintLayout) root_view;
				SearchActivityBinding bd = new SearchActivityBinding();
				bd.root = root;
				bd.resultList = resultList;
				bd.searchBar = searchBind;
				this.binding = bd;
				setContentView((ConstraintLayout) ((SearchActivityBinding) getBinding()).root);

//				下面是搜索引擎的spinner
				Spinner spinner = findViewById(R.id.searchEnginesSpinner);
				Intrinsics.checkNotNull(spinner);

				spinner.setVisibility(View.VISIBLE);
				ArrayList engines = SearchEngines.engines;
				Logger.log(String.valueOf(engines), "ST--->first data");
				SearchEngineAdapter engineAdapter = new SearchEngineAdapter(this, engines);
				spinner.setAdapter(engineAdapter);
				// index of the first selected engine, or -1 when none is selected
				Iterator engineIterator = engines.iterator();
				// Counts engines until the first one with isCollect set: for engines [false, true,
				// false] this yields 1, and when no engine has it the else branch sets -1.
				int selectedIndex = 0;
				while (true) {
					if (engineIterator.hasNext()) {
						Object item = engineIterator.next();
						SearchEngine engine = (SearchEngine) item;
						if (!engine.isCollect) {
							selectedIndex++;
						} else {
							break;
						}
					} else {
						selectedIndex = -1;
						break;
					}
				}

				spinner.setSelection(selectedIndex);

				spinner.setOnItemSelectedListener(new EngineSelectListener(this));

				SearchActivityBinding binding_local = (SearchActivityBinding) getBinding();
				RecyclerView recyclerView = (RecyclerView) binding_local.resultList;

				recyclerView.setAdapter((SearchResultAdapter) searchAdapter.getValue());

				AutoCompleteTextView searchBar = (AutoCompleteTextView) ((SearchBarBinding) (getBinding()).searchBar).searchInput;
				Flow kf = FlowKt.callbackFlow(new TextChangeProducer((AutoCompleteTextView) searchBar, null, 1));
				// Edits reach the first collector only after 300 ms pass with no new change, so
				// fast typing produces a single emission carrying the last text.
				Flow kf2 = FlowKt.debounce(kf, 300L);
				QueryCollector gs = new QueryCollector(this, null, 0);
				// Both text collections are launched in the lifecycle scope and are cancelled with
				// it when the activity is destroyed.
				FlowKt.launchIn(FlowKt.onEach(kf2, gs), LifecycleOwnerKt.getLifecycleScope(this));

				ImageView back_btn = (ImageView) ((SearchBarBinding) getBinding().searchBar).backButton;
				back_btn.setOnClickListener(new DialogActionListener(7, this));

				AutoCompleteTextView searchBar2 = (AutoCompleteTextView) ((SearchBarBinding) (getBinding()).searchBar).searchInput;
				Flow kf3 = FlowKt.callbackFlow(new TextChangeProducer((AutoCompleteTextView) searchBar2, null, 0));

				// The second stream has no delay but drops an emission equal to the previous one,
				// so it runs once for each actual change of text.
				Flow pp = FlowKt.distinctUntilChanged(kf3);

				QueryCollector gs1 = new QueryCollector(this, null, 1);
				FlowKt.launchIn(FlowKt.onEach(pp, gs1), LifecycleOwnerKt.getLifecycleScope(this));
				SearchResultAdapter sra1 = (SearchResultAdapter) searchAdapter.getValue();

				PreviewClickListener pcl1 = new PreviewClickListener(3, this);

				sra1.getClass();
				// Set on the adapter taken from the same LazyValue that supplied the list's
				// adapter.
				sra1.clickListener = pcl1;

				((AutoCompleteTextView) ((SearchBarBinding) getBinding().searchBar).searchInput).requestFocus();
				AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) ((SearchBarBinding) getBinding().searchBar).searchInput;
				// showSoftInput needs a focused view, hence requestFocus first; posting runs the
				// request on a later pass of the main thread, after onCreate has returned.
				autoCompleteTextView.post(() -> ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(autoCompleteTextView, 0));

				return;
			}
		}
		// Reached only when rv or searchBar is absent; the resource name of the id left in i goes
		// into the message.
		String resName = root_view.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resName));
	}

	/**
	 * Returns the binding assigned in onCreate; before that it throws an uninitialized-property
	 * exception, and the trailing throw null is never reached.
	 */
	public final SearchActivityBinding getBinding() {
		SearchActivityBinding bd = this.binding;
		if (bd != null)
			return bd;
		Intrinsics.throwUninitializedPropertyAccessException("binding");
		throw null;
	}

}
