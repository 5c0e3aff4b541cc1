package com.drarelor.player;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.t0_2;
import androidx.fragment.app.s0_2;

import bindings.PlayerBinding;

import coroutines.CoroutineSupport;

import java.util.Arrays;

import lambdas.ActivityCallback;
import lambdas.ViewBindingProvider;

import launchers.LaunchBlock;

import lifecycle.LifecycleScopes;

import stdlib.LazyValue;

public final class ExoPlayerActivity extends AppCompatActivity {

    public static final int DEFAULT_POSITION = 0;

    public final LazyValue binding;
    public int position;

    public ExoPlayerActivity() {
        ViewBindingProvider bindingFactory = new ViewBindingProvider(18, this);
        this.binding = new LazyValue(bindingFactory);
        o(new s0_2(2), new ActivityCallback(21, this));
    }

    public final PlayerBinding getBinding() {
        return (PlayerBinding) this.binding.getValue();
    }

    /**
     * Splits milliseconds into whole minutes and leftover seconds, for example 125000 gives
     * "02:05". Minutes are not capped at 59, so 3725000 gives "62:05".
     */
    public static String formatTime(int millis) {
        return String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(millis / 60 / 1000), Integer.valueOf((millis / 1000) % 60)}, 2));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        t0_2 actionBar = t();
        if (actionBar != null) {
            if (!actionBar.r) {
                actionBar.r = true;
                actionBar.M(false);
            }
        }
        setContentView(getBinding().root);
        // Falls back to DEFAULT_POSITION (0) when the starting intent carries no "key_position"
        // extra.
        this.position = getIntent().getIntExtra("key_position", DEFAULT_POSITION);
        CoroutineSupport.launch(LifecycleScopes.scopeOf(this), null, null, new LaunchBlock(this, null, 14), 3);
    }
}
