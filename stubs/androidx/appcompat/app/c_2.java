// Stand-in for lottie's LottieValueCallback, of which the app carried a renamed copy that is missing; named only by the
// dead kind 0 (layer transform) of app/animation/AnimatableTransform and by ConstantValue.
package androidx.appcompat.app;

import app.animation.KeyframeAnimation;

public class c_2 {
    /** The animation this callback is bound to. */
    public KeyframeAnimation c;

    /** The value for a frame: here the start value. */
    public Object x(Object startValue, Object endValue) {
        return startValue;
    }
}
