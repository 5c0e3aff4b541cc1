/*
 * Inflates sup_seconds_view into itself and builds five IconPulseAnimator steps. Each step gets
 * this view, an IconFadeRunnable, an IconAlphaConsumer and a follow-up action. Steps 0 to 3 take
 * an AnimatorStarter of their own index as that action; step 4 takes IconFadeRunnable kind 1
 * instead. stop clears running, cancels all five steps and then runs IconFadeRunnable kind 0 once.
 */
package com.drarelor.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.drarelor.supdownloader.R;

import app.player.AnimatorStarter;
import app.player.IconAlphaConsumer;
import app.player.IconFadeRunnable;
import app.player.IconPulseAnimator;

/**
 * The three chevrons shown while a long press plays at 3x. One cycle is five pulses, each started
 * by the end of the one before; the last starts the cycle again while running.
 */
public final class SupSecondsView extends LinearLayout {
    public static int animationId;
    public boolean running;
    public final IconPulseAnimator fadeStartAnimator;
    public final IconPulseAnimator fadeAnimator1;
    public final IconPulseAnimator fadeAnimator2;
    public final IconPulseAnimator fadeAnimator3;
    public final IconPulseAnimator fadeAnimator4;
    public final ValueAnimator animator;

    public SupSecondsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.sup_seconds_view, this, true);
        fadeStartAnimator = new IconPulseAnimator(this, new IconFadeRunnable(this, 0), new IconAlphaConsumer(this, 0), new AnimatorStarter(this, 0));
        fadeAnimator1 = new IconPulseAnimator(this, new IconFadeRunnable(this, 2), new IconAlphaConsumer(this, 1), new AnimatorStarter(this, 1));
        fadeAnimator2 = new IconPulseAnimator(this, new IconFadeRunnable(this, 3), new IconAlphaConsumer(this, 2), new AnimatorStarter(this, 2));
        fadeAnimator3 = new IconPulseAnimator(this, new IconFadeRunnable(this, 4), new IconAlphaConsumer(this, 3), new AnimatorStarter(this, 3));
        fadeAnimator4 = new IconPulseAnimator(this, new IconFadeRunnable(this, 5), new IconAlphaConsumer(this, 4), new IconFadeRunnable(this, 1));
        // The first step itself, not a separate animator, so starting or cancelling animator acts
        // on fadeStartAnimator.
        animator = fadeStartAnimator;
    }

    /**
     * Fixed at 750 ms, whatever durations the steps use.
     */
    public long getCycleDuration() {
        return 750L;
    }

    public void stop() {
        // Cleared before the cancels because ValueAnimator.cancel also fires end listeners; with
        // running false, the last step does not restart the cycle.
        running = false;
        fadeStartAnimator.cancel();
        fadeAnimator1.cancel();
        fadeAnimator2.cancel();
        fadeAnimator3.cancel();
        fadeAnimator4.cancel();
        // Runs after every step is cancelled, so no pending pulse overrides what this run sets.
        new IconFadeRunnable(this, 0).run();
    }
}
