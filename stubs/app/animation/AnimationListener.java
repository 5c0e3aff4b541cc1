// Stand-in for lottie's BaseKeyframeAnimation.AnimationListener, of which the app carried a renamed copy that is missing; named only by the
// dead kind 0 (layer transform) of app/animation/AnimatableTransform and by ConstantValue.
package app.animation;

public interface AnimationListener {
    void onValueChanged();
}
