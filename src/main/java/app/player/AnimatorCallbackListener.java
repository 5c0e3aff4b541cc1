/*
 * Bridges an Animator's lifecycle to two Runnables: onStart runs when the animation starts and
 * onEnd when it ends. On Android that end also arrives after a cancel. Repeat and cancel callbacks
 * do nothing themselves.
 */
package app.player;

import android.animation.Animator;

public final class AnimatorCallbackListener implements Animator.AnimatorListener {
    public final Runnable onStart;
    public final Runnable onEnd;

    public AnimatorCallbackListener(IconFadeRunnable onStart, Runnable onEnd) {
        this.onStart = onStart;
        this.onEnd = onEnd;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Runnable runnable = this.onEnd;
        runnable.run();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Runnable runnable = this.onStart;
        runnable.run();
    }
}
