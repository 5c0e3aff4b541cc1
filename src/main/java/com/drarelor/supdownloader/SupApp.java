package com.drarelor.supdownloader;

import android.app.Application;

/** The application: runs the start-up routine (context holder, activity tracker, start-up tasks). */
public final class SupApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        com.bumptech.glide.c_2.y(this);
    }
}
