package com.drarelor.browser.ui;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import app.dialog.BaseActivity;

import com.drarelor.supdownloader.R;

/**
 * Settings, with the blacklist and about pages it navigates to (nav_graph_settings), in an activity
 * of its own: its back arrow and Back on Settings return to the browser.
 */
public final class SupSettingsActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            NavHostFragment host = NavHostFragment.create(R.navigation.nav_graph_settings);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, host).setPrimaryNavigationFragment(host).commit();
        }
    }
}
