/*
 * Bound service that returns a binder for its main-looper Messenger. When created, it starts all
 * background work registered with BackgroundWork for the application instance held by
 * AppContextHolder.
 */
package com.drarelor.supdownloader.service;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;

import com.google.android.gms.internal.ads.mr0;

import common.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

import work.BackgroundWork;

public final class WebService extends Service {

    public final Messenger messenger = new Messenger(new mr0(Looper.getMainLooper(), 5, false));

    @Override
    public final IBinder onBind(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        return this.messenger.getBinder();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Application context = AppContextHolder.getInst();
        // If the holder has no application yet, creation fails with an uninitialized-property
        // exception for "inst", so the holder must be set before this service starts.
        if (context != null) {
            BackgroundWork instance = BackgroundWork.getInstance(context);
            Intrinsics.checkNotNullExpressionValue(instance, "getInstance(context)");
            instance.startAll();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("inst");
            throw null;
        }
    }
}
