/*
 * Shows a player screen whose view binding is inflated lazily on first use. onCreate hides the
 * support action bar if it is showing and sets the binding root as content. It then reads a start
 * position from the launching intent and starts a LaunchBlock coroutine in the activity's
 * lifecycle scope, so that work ends with the activity.
 */
package com.drarelor.player;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;

import bindings.PlayerBinding;

import checks.ObjectChecks;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

import launchers.LaunchBlock;


import lang.LazyValue;
import androidx.lifecycle.LifecycleOwnerKt;

public final class ExoPlayerActivity extends AppCompatActivity {

    public static final int DEFAULT_POSITION = 0;

    public final LazyValue binding;
    public int position;

    public ExoPlayerActivity() {
        // Deferring inflation to the first getBinding call means getLayoutInflater runs inside
        // onCreate, after super.onCreate, not during construction.
        Function0 bindingFactory = () -> PlayerBinding.inflate(getLayoutInflater());
        this.binding = new LazyValue(bindingFactory);
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });
    }

    public final PlayerBinding getBinding() {
        return (PlayerBinding) this.binding.getValue();
    }

    /**
     * Integer division gives whole minutes and seconds, with minutes not wrapped at an hour:
     * 125000 becomes 2 and 5, so "02:05", and 3723000 becomes 62 and 3, so "62:03".
     */
    public static String formatTime(int millis) {
        return String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(millis / 60 / 1000), Integer.valueOf((millis / 1000) % 60)}, 2));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (actionBar.isShowing()) {
                actionBar.hide();
            }
        }
        setContentView(getBinding().root);
        // When the intent has no "key_position" extra, position falls back to DEFAULT_POSITION,
        // which is 0.
        this.position = getIntent().getIntExtra("key_position", DEFAULT_POSITION);
        ObjectChecks.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new LaunchBlock(this, null, 14), 3);
    }
}
