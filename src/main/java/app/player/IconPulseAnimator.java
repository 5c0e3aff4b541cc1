/*
 * ValueAnimator that runs 0.3 to 1.0 over one fifth of the view's cycle, passing each frame's
 * value to the consumer and the start and end to the two runnables.
 */
package app.player;

import android.animation.ValueAnimator;

import com.drarelor.widget.SupSecondsView;

public final class IconPulseAnimator extends ValueAnimator {
    public static final int DEFAULT_INDEX = 0;

    public IconPulseAnimator(SupSecondsView activity, IconFadeRunnable onStart, IconAlphaConsumer consumer, Runnable onEnd) {
        // Long division drops the remainder: a 1004 ms cycle gives 200 ms.
        setDuration(activity.getCycleDuration() / 5L);
        setFloatValues(0.3f, 1.0f);
        addUpdateListener(a -> consumer.accept(a.getAnimatedValue()));
        addListener(new AnimatorCallbackListener(onStart, onEnd));
    }
}
