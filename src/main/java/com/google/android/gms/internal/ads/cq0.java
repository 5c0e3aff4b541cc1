package com.google.android.gms.internal.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.lifecycle.LifecycleCallbacks;

/**
 * The app's merged broadcast receiver. Kind 2 is the tab shell's "com.common.ACTION_SEND_DATA"
 * receiver: the url another part of the app sends (Intent.EXTRA_TEXT) opens as a "url from other
 * app"; an intent without one is ignored.
 */
public final class cq0 extends BroadcastReceiver {
    public final int kind;

    public cq0(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind != 2) return;
        String url = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (url != null) LifecycleCallbacks.launchPending(url, "url from other app");
    }
}
