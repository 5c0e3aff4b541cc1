// Stand-in for lottie's value.ScaleXY, of which the app carried a renamed copy that is missing; named only by the
// dead kind 0 (layer transform) of app/animation/AnimatableTransform and by ConstantValue.
package values;

public class ScaleValue {
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
}
