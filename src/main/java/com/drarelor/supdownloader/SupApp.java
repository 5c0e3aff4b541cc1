package com.drarelor.supdownloader;

import android.app.Application;

import androidx.work.Configuration;

/**
 * The application: runs the start-up routine (context holder, activity tracker, start-up tasks) and
 * gives WorkManager its configuration, so that WorkManager starts on first use.
 */
public final class SupApp extends Application implements Configuration.Provider {
    @Override
    public void onCreate() {
        super.onCreate();
        com.bumptech.glide.c_2.y(this);
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
