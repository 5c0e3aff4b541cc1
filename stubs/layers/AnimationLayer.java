// Stand-in for lottie's BaseLayer, of which the app carried a renamed copy that is missing; named only by the
// dead kind 0 (layer transform) of app/animation/AnimatableTransform and by ConstantValue.
package layers;

import java.util.ArrayList;
import java.util.List;

import app.animation.KeyframeAnimation;

public class AnimationLayer {
    public final List<KeyframeAnimation> animations = new ArrayList<>();

    public void addAnimation(KeyframeAnimation animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }
}
