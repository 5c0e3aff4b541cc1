// Stand-in for lottie's BaseKeyframeAnimation, of which the app carried a renamed copy that is missing; named only by the
// dead kind 0 (layer transform) of app/animation/AnimatableTransform and by ConstantValue.
package app.animation;

import java.util.ArrayList;
import java.util.List;

import values.Keyframe;

public abstract class KeyframeAnimation {
    public final List<AnimationListener> listeners = new ArrayList<>();
    public final List keyframes;
    public androidx.appcompat.app.c_2 valueCallback;
    public float progress;

    public KeyframeAnimation(List keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public void setValueCallback(androidx.appcompat.app.c_2 callback) {
        valueCallback = callback;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        notifyListeners();
    }

    public float getEndProgress() {
        return 1.0F;
    }

    public void notifyListeners() {
        for (AnimationListener listener : listeners) {
            listener.onValueChanged();
        }
    }

    public Object getValue() {
        return keyframes.isEmpty() ? null : getKeyframeValue((Keyframe) keyframes.get(0), progress);
    }

    public abstract Object getKeyframeValue(Keyframe frame, float rawProgress);
}
