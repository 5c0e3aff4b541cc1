// Stand-in for lottie's SplitDimensionPathKeyframeAnimation, of which the app carried a renamed copy that is missing; named only by the
// dead kind 0 (layer transform) of app/animation/AnimatableTransform and by ConstantValue.
package app.animation;

import java.util.Collections;

import values.Keyframe;

public class SplitPositionAnimation extends KeyframeAnimation {
    public androidx.appcompat.app.c_2 xValueCallback;
    public androidx.appcompat.app.c_2 yValueCallback;

    public SplitPositionAnimation() {
        super(Collections.emptyList());
    }

    @Override
    public Object getKeyframeValue(Keyframe frame, float rawProgress) {
        return frame.startValue;
    }
}
