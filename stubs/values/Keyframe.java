// Stand-in for lottie's value.Keyframe, of which the app carried a renamed copy that is missing; named only by the
// dead kind 0 (layer transform) of app/animation/AnimatableTransform and by ConstantValue.
package values;

public class Keyframe {
    public final Object startValue;

    public Keyframe(Object startValue) {
        this.startValue = startValue;
    }
}
