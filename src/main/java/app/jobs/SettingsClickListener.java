/*
 * One click listener class serves several settings buttons, chosen by the action index given at
 * construction. Action 0 finishes the host activity, 1 shows the search engine picker, and 2 and 3
 * navigate to other destinations. Any other value opens a store page in an external app. Every
 * branch first checks the fragment for null, so the listener must be built with a non-null
 * fragment.
 */
package app.jobs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;


import com.drarelor.browser.ui.SettingsFragment;
import com.drarelor.supdownloader.R;

import checks.ObjectChecks;

import androidx.core.content.ContextCompat;

import androidx.core.os.BundleKt;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Pair;
import androidx.navigation.fragment.NavHostFragment;


public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment settingsFragment, int action) {
        this.action = action;
        this.fragment = settingsFragment;
    }

    public void onClick(View view) {
        int currentAction = this.action;
        SettingsFragment settingsFragment = this.fragment;
        switch (currentAction) {
            case 0: {
                int flags = SettingsFragment.FLAGS;
                ObjectChecks.checkNotNullParameter(settingsFragment, "this$0");
                settingsFragment.requireActivity().finish();
                return;
            }
            case 1: {
                // Single-choice dialog for picking the search engine
                int flags = SettingsFragment.FLAGS;
                ObjectChecks.checkNotNullParameter(settingsFragment, "this$0");
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(view.getContext(), R.style.M3DialogTheme);
                alertDialogBuilder.setTitle(R.string.search_engine);
                alertDialogBuilder.setPositiveButton(R.string.dialogPosBtn, new com.applovin.impl.mediation.debugger.c_2(settingsFragment, 3));
                alertDialogBuilder.setNegativeButton(R.string.dialogNavBtn, null);
                // The preselected entry is selectedIndex within the fragment's entries array. The
                // choice listener is null, so tapping an item does nothing by itself here. The
                // positive button's handler receives the fragment instead.
                int checkedIndex = settingsFragment.selectedIndex;
                CharSequence[] charSequenceArr = settingsFragment.entries;
                alertDialogBuilder.setSingleChoiceItems(charSequenceArr, checkedIndex, null);
                alertDialogBuilder.show();
                return;
            }
            case 2: {
                int flags = SettingsFragment.FLAGS;
                ObjectChecks.checkNotNullParameter(settingsFragment, "this$0");
                // The page to show is passed under the key "html" in the argument bundle for the
                // browser destination.
                NavHostFragment.findNavController(settingsFragment).navigate(R.id.action_settingsFragment2_to_simpleBrowserFragment2, BundleKt.bundleOf(new Pair("html", "https://about.example")), null);
                return;
            }
            case 3: {
                int flags = SettingsFragment.FLAGS;
                ObjectChecks.checkNotNullParameter(settingsFragment, "this$0");
                // Opens the blocked-host list without arguments.
                NavHostFragment.findNavController(settingsFragment).navigate(R.id.action_settingsFragment2_to_blacklistFragment, null, null);
                return;
            }
            default: {
                // Opens the app's store page
                int flags = SettingsFragment.FLAGS;
                ObjectChecks.checkNotNullParameter(settingsFragment, "this$0");
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID"));
                    Object host = settingsFragment.getHost();
                    // getHost returns null when the fragment is not attached. The code then throws
                    // IllegalStateException, which the ActivityNotFoundException handler below
                    // does not catch.
                    if (host != null) {
                        ContextCompat.startActivity(settingsFragment.requireContext(), intent, null);
                        return;
                    }
                    throw new IllegalStateException("Fragment " + settingsFragment + " not attached to Activity");
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(settingsFragment.requireContext(), "Google store not found", 0).show();
                    return;
                }
            }
        }
    }
}
