/*
 * Shows the value of the "html" argument in a WebView that is built in code and added to a
 * FrameLayout below a top bar. onCreate reads the argument and onCreateView binds the layout.
 * onViewCreated then creates the WebView, attaches it and calls loadUrl, and onDestroyView
 * detaches and destroys it. The WebView is kept in its own field because it is not part of the
 * inflated layout.
 */
package com.drarelor.browser.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import checks.ObjectChecks;

import com.google.android.gms.internal.measurement.m3_2;
import com.drarelor.supdownloader.R;

import app.ui.DispatchClickListener;

import shared.ContentBinding;
import logging.Logger;
import androidx.viewbinding.ViewBindings;

public final class SimpleBrowserFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    public String url;
    public ContentBinding binding;
    /**
     * Set in onViewCreated and used again in onDestroyView to detach and destroy the same
     * instance.
     */
    public WebView webView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Logger.log("onCreate", "ST--->SimpleBrowserFragment");
        Bundle arguments = getArguments();
        if (arguments != null) {
            // url stays null when there are no arguments or no "html" key; onViewCreated then
            // loads an empty string.
            this.url = arguments.getString("html");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ObjectChecks.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_simple_browser, viewGroup, false);
        int i;
        View actionBarView = ViewBindings.findChildViewById(view, R.id.actionBar);
        if (actionBarView != null) {
            ContentBinding actionBarBinding = ContentBinding.bind(actionBarView);
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.contentView);
            if (frameLayout != null) {
                // The root is cast to LinearLayout, so the layout's top element must be one.
                this.binding = new ContentBinding((LinearLayout) view, actionBarBinding, frameLayout, 20);
                return this.binding.getRoot();
            }
            i = R.id.contentView;
        } else {
            i = R.id.actionBar;
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Logger.log("onDestroyView", "ST--->SimpleBrowserFragment");
        // The WebView is first removed from whatever ViewGroup holds it, so it is no longer
        // attached to the view tree when destroy() is called just after.
        WebView webView = this.webView;
        if (webView != null) {
            ViewParent parent = webView.getParent();
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewGroup != null) {
                viewGroup.removeView(webView);
            }
        }
        WebView webView2 = this.webView;
        if (webView2 != null) {
            webView2.destroy();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ObjectChecks.checkNotNullParameter(view, "view");
        // The field is read directly, with the same null check getBinding performs in the other
        // fragments.
        ContentBinding binding = this.binding;
        if (binding == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        binding.getRoot().setPadding(0, m3_2.k(this), 0, 0);
        ((ImageButton) ((ContentBinding) binding.first).first).setOnClickListener(new DispatchClickListener(this, 11));
        // A new WebView is built on each onViewCreated with the activity as its context; the one
        // from the previous view was destroyed in onDestroyView.
        WebView webView = new WebView(requireActivity());
        this.webView = webView;
        ((FrameLayout) binding.second).addView(webView);
        WebView webView2 = this.webView;
        if (webView2 != null) {
            // A null url becomes an empty string, so loadUrl is never passed null.
            webView2.loadUrl(this.url == null ? "" : this.url);
        }
    }

}
