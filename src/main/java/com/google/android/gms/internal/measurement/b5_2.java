package com.google.android.gms.internal.measurement;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** b(view, action): a click listener that runs action, ignoring clicks that come within 500 ms of the last one. */
public final class b5_2 {
    private b5_2() {}

    public static void b(View view, Function1<? super View, Unit> action) {
        long[] last = {-1000L};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (now - last[0] < 500) return;
            last[0] = now;
            action.invoke(v);
        });
    }
}
