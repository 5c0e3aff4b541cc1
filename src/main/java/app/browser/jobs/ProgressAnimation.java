/*
 * One step of the progress bar's animation. Each frame moves the bar's drawn progress from
 * startValue by a share of delta, never past endValue. On the last frame it fades the bar out if
 * its progress has reached 100, then starts the next animation in the bar's queue, so queued steps
 * run one after another.
 */
package app.browser.jobs;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.drarelor.browser.widget.AnimatedProgressBar;

import java.util.ArrayDeque;

public final class ProgressAnimation extends Animation {
    public final AnimatedProgressBar progressBar;
    public final int startValue;
    public final int delta;
    public final int endValue;

    public ProgressAnimation(AnimatedProgressBar progressBar, int startValue, int delta, int endValue) {
        this.progressBar = progressBar;
        this.startValue = startValue;
        this.delta = delta;
        this.endValue = endValue;
    }

    @Override
    public final void applyTransformation(float interpolation, Transformation transformation) {
        // Example: startValue 20, delta 30 and interpolation 0.5 give 20 + 15 = 35.
        int progress = this.startValue + (int) (this.delta * interpolation);
        // A frame that would go past endValue leaves the drawn value as it was.
        if (progress <= this.endValue) {
            this.progressBar.drawnProgress = progress;
            this.progressBar.invalidate();
        }
        // Any interpolation within 0.00001 of 1 counts as the final frame, which allows for float
        // rounding.
        if (Math.abs(1f - interpolation) < 0.00001) {
            if (this.progressBar.progress >= 100) {
                this.progressBar.animate().alpha(0f).setDuration(200).setInterpolator(this.progressBar.fadeInterpolator).start();
            }
            ArrayDeque<Animation> animations = this.progressBar.animationQueue;
            if (!animations.isEmpty()) {
                // poll removes the head of the queue, so each queued animation is started only
                // once.
                Animation next = animations.poll();
                this.progressBar.startAnimation(next);
            }
        }
    }

    @Override
    public boolean willChangeBounds() {
        // Returning false tells the framework this animation changes neither the view's bounds nor
        // its matrix.
        return false;
    }

    @Override
    public boolean willChangeTransformationMatrix() {
        return false;
    }
}
