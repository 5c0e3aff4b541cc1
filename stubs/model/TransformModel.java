// Stand-in for lottie's model.animatable.AnimatableTransform, of which the app carried a renamed copy that is missing; named only by the
// dead kind 0 (layer transform) of app/animation/AnimatableTransform and by ConstantValue.
package model;

import app.animation.KeyframeAnimation;

public class TransformModel {
    public Part anchorPoint, position, scale, rotation, opacity, startOpacity, endOpacity, skew, skewAngle;

    /** One animatable part: e() and createAnimation() build its animation. */
    public abstract static class Part {
        public abstract KeyframeAnimation createAnimation();

        public KeyframeAnimation e() {
            return createAnimation();
        }
    }
}
