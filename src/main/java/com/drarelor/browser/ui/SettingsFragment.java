/*
 * Builds the settings screen. onCreateView inflates the layout and collects the action bar, the
 * browser row and six text views into a SettingsBinding; if any of them is missing it throws a
 * NullPointerException naming the first absent one. onViewCreated starts LoadEnginesJob in the
 * lifecycle scope, shows the download location from RegexHolder and this package's version name,
 * and gives five views their own SettingsClickListener, tagged 0 to 4. binding is valid only from
 * onCreateView to onDestroyView, and getBinding throws outside that window.
 */
package com.drarelor.browser.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import checks.ObjectChecks;

import com.google.android.gms.internal.measurement.m3_2;
import com.drarelor.supdownloader.R;

import config.RegexHolder;

import layouts.SettingsBinding;

import app.jobs.LoadEnginesJob;
import app.jobs.SettingsClickListener;

import shared.ContentBinding;
import logging.Logger;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

public final class SettingsFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    public static final int FLAGS = 0;
    public SettingsBinding binding;
    public int selectedIndex;
    /**
     * Starts as an empty array rather than null, so code that reads it before it is replaced sees
     * zero entries.
     */
    public CharSequence[] entries = new CharSequence[0];

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ObjectChecks.checkNotNullParameter(layoutInflater, "inflater");
        Logger.log("onCreateView", "ST--->SettingsFragment");
        View view = layoutInflater.inflate(R.layout.fragment_setting, viewGroup, false);
        int i;
        // Each lookup is nested inside the previous success, so i ends up as the ID of the first
        // missing child in the order actionBar, layoutBrowser, tvBlacklist, tvBrowserEngine,
        // tvCheckUpdate, tvDownloadLocation, tvPrivacyPolicy, tvVersion.
        View actionBarView = ViewBindings.findChildViewById(view, R.id.actionBar);
        if (actionBarView != null) {
            ContentBinding actionBarBinding = ContentBinding.bind(actionBarView);
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutBrowser);
            if (linearLayout != null) {
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvBlacklist);
                if (textView != null) {
                    TextView engineView = (TextView) ViewBindings.findChildViewById(view, R.id.tvBrowserEngine);
                    if (engineView != null) {
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvCheckUpdate);
                        if (textView2 != null) {
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDownloadLocation);
                            if (textView3 != null) {
                                TextView privacyView = (TextView) ViewBindings.findChildViewById(view, R.id.tvPrivacyPolicy);
                                if (privacyView != null) {
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvVersion);
                                    if (textView4 != null) {
                                        // The binding is created only once all eight children were
                                        // found; the root LinearLayout is then returned as the
                                        // fragment's view.
                                        this.binding = new SettingsBinding((LinearLayout) view, actionBarBinding, linearLayout, textView, engineView, textView2, textView3, privacyView, textView4);
                                        return (LinearLayout) getBinding().root;
                                    }
                                    i = R.id.tvVersion;
                                } else {
                                    i = R.id.tvPrivacyPolicy;
                                }
                            } else {
                                i = R.id.tvDownloadLocation;
                            }
                        } else {
                            i = R.id.tvCheckUpdate;
                        }
                    } else {
                        i = R.id.tvBrowserEngine;
                    }
                } else {
                    i = R.id.tvBlacklist;
                }
            } else {
                i = R.id.layoutBrowser;
            }
        } else {
            i = R.id.actionBar;
        }
        // Reached only through one of the else branches; the resource name of i makes the error
        // say which view the layout lacks.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the field lets the view hierarchy be released; getBinding throws after this
        // until the view is recreated.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ObjectChecks.checkNotNullParameter(view, "view");
        // The job runs in the fragment's lifecycle scope rather than the view's, so it is
        // cancelled when the fragment is destroyed, not when only its view is. It is launched
        // before the views are filled in below.
        ObjectChecks.launchCoroutine(LifecycleOwnerKt.getLifecycleScope(this), null, 0, (scope, cont) -> new LoadEnginesJob(this).run((kotlin.coroutines.Continuation) cont), 3);
        SettingsBinding settingsBinding = getBinding();
        ((LinearLayout) settingsBinding.root).setPadding(0, m3_2.k(this), 0, 0);
        ((TextView) settingsBinding.tvDownloadLocation).setText(RegexHolder.downloadLocation);
        ((ImageButton) ((ContentBinding) settingsBinding.actionBar).first).setOnClickListener(new SettingsClickListener(this, 0));
        ((LinearLayout) settingsBinding.layoutBrowser).setOnClickListener(new SettingsClickListener(this, 1));
        ((TextView) settingsBinding.tvPrivacyPolicy).setOnClickListener(new SettingsClickListener(this, 2));
        ((TextView) settingsBinding.tvBlacklist).setOnClickListener(new SettingsClickListener(this, 3));
        ((TextView) settingsBinding.tvCheckUpdate).setOnClickListener(new SettingsClickListener(this, 4));
        // The version label is filled last, after all click listeners are attached.
        TextView textView = (TextView) settingsBinding.tvVersion;
        Context context = requireContext();
        String versionName;
        try {
            // getPackageInfo with flags 0 reads this app's own package entry, so only its
            // versionName is used here.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package lookup throws, the label shows an empty string instead of failing the
            // screen.
            versionName = "";
        }
        textView.setText(versionName);
    }

    /**
     * Same contract as in the other fragments: it returns the binding or throws
     * IllegalArgumentException when the view does not exist.
     */
    public final SettingsBinding getBinding() {
        SettingsBinding settingsBinding = this.binding;
        if (settingsBinding != null) {
            return settingsBinding;
        }
        throw new IllegalArgumentException("Required value was null.".toString());
    }

}
