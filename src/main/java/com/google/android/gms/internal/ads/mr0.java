package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import logging.Logger;

/** Handler of the messages sent to WebService's Messenger (the app's own class, not AdMob). */
public final class mr0 extends Handler {
    public final int kind;

    public mr0(Looper looper, int kind, boolean async) {
        super(looper);
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        Logger.log(msg.what, "ST--->WebService message");
    }
}
