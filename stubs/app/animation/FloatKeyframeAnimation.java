// Stand-in for lottie's FloatKeyframeAnimation, of which the app carried a renamed copy that is missing; named only by the
// dead kind 0 (layer transform) of app/animation/AnimatableTransform and by ConstantValue.
package app.animation;

import java.util.List;

import values.Keyframe;

public class FloatKeyframeAnimation extends KeyframeAnimation {
    public FloatKeyframeAnimation(List keyframes) {
        super(keyframes);
    }

    public float getFloatValue() {
        Object value = getValue();
        return value == null ? 0.0F : ((Float) value).floatValue();
    }

    @Override
    public Object getKeyframeValue(Keyframe frame, float rawProgress) {
        return frame.startValue;
    }
}
