/*
 * Full-screen video player screen that plays a video in a CoreSystemPlayerView when its URL is
 * non-empty, and otherwise hands the work to LoadIntentUrl in the activity's lifecycle scope.
 * onCreate lays the window out under the system bars and connects the player to the activity.
 * onStart and each regained window focus re-apply the screen setup: transparent status bar, hidden
 * action bar and hidden system bars. Back restores free orientation and finishes.
 */
package com.drarelor.player;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.intent.CertificateOrIntentExtra;
import intent.LoadIntentUrl;

import player.PlayListener;

import com.drarelor.supdownloader.R;
import com.drarelor.widget.CoreSystemPlayerView;

import checks.ObjectChecks;

import lang.LazyValue;

import logging.Logger;
import androidx.lifecycle.LifecycleOwnerKt;

public final class SupPlayerActivity extends AppCompatActivity implements PlayListener {
    /**
     * Set in onCreate from the int extra "key_position", or 0 when that extra is absent.
     */
    public int position;
    public CoreSystemPlayerView player;
    /**
     * Built in the constructor, before the activity has an intent, so the value is only read
     * through getValue, from onCreate onward.
     */
    public final LazyValue videoUrl;

    public SupPlayerActivity() {
        super(R.layout.activity_sup_player);
        CertificateOrIntentExtra urlExtra = new CertificateOrIntentExtra(this, "", "url", 0);
        videoUrl = new LazyValue(urlExtra);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 内容延伸到系统栏下方
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 30) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
        } else {
            WindowCompat.setDecorFitsSystemWindows(window, false);
        }
        Window controllerWindow = getWindow();
        View decorView = getWindow().getDecorView();
        int sdk = Build.VERSION.SDK_INT;
        WindowInsetsControllerCompat controller;
        if (sdk >= 30) {
            controller = new WindowInsetsControllerCompat(controllerWindow, decorView);
        } else {
            controller = new WindowInsetsControllerCompat(controllerWindow, decorView);
        }
        // This behavior is replaced by a different one whenever the window regains focus.
        controller.setSystemBarsBehavior(1);
        // Asks for dark status bar icons, which suit a light area behind the transparent bar.
        controller.setAppearanceLightStatusBars(true);

        // The layout passed to the super constructor is inflated during super.onCreate, so the
        // view can be found here without calling setContentView.
        player = findViewById(R.id.player);
        player.setLifecycleOwner(this);
        // The activity itself is the PlayListener, so player events come back to this class.
        player.setOnPlayListener(this);
        position = getIntent().getIntExtra("key_position", 0);
        Logger.log((String) videoUrl.getValue(), "ST--->获取传递过来的url");
        // TextUtils.isEmpty is true for both null and an empty string, so either case takes the
        // loading branch.
        if (!TextUtils.isEmpty((String) videoUrl.getValue())) {
            player.setVideoTitle("");
            player.setVideoSource((String) videoUrl.getValue());
            // 设置是否开启手势
            player.setGestureEnabled(true);
            // 也可以在拿到视频链接后再进行播放
            player.startPlay();
        } else {
            // The lifecycle scope ties this job to the activity, and the scope is cancelled when
            // the activity is destroyed.
            ObjectChecks.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new LoadIntentUrl(this, null), 3);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // 状态栏透明
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // 隐藏标题栏
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Repeated onStart calls skip hide once the bar is hidden.
            if (actionBar.isShowing()) {
                actionBar.hide();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // 还原屏幕方向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // Finishing directly replaces the default back handling, so super.onBackPressed is never
        // called.
        finish();
    }

    /**
     * 窗口获得焦点时重新隐藏系统栏
     *
     * @param hasFocus 是否有焦点
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Logger.log(hasFocus, "ST--->屏幕改变");
        // Losing focus does nothing; the bars are hidden again only when focus comes back, for
        // example after a dialog closes.
        if (hasFocus) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= 30) {
                WindowCompat.setDecorFitsSystemWindows(window, false);
            } else {
                WindowCompat.setDecorFitsSystemWindows(window, false);
            }
            Window controllerWindow = getWindow();
            View decorView = getWindow().getDecorView();
            int sdk = Build.VERSION.SDK_INT;
            WindowInsetsControllerCompat controller;
            if (sdk >= 30) {
                controller = new WindowInsetsControllerCompat(controllerWindow, decorView);
            } else {
                controller = new WindowInsetsControllerCompat(controllerWindow, decorView);
            }
            controller.setSystemBarsBehavior(2);
            // The two bar types are hidden in separate calls.
            controller.hide(1);
            controller.hide(2);
        }
    }

}
