/*
 * Keyframe animation with no keyframes whose value always comes from its value callback, given the
 * stored constant, so a missing transform property can still be overridden.
 */
package app.animation;

import java.util.Collections;

import values.Keyframe;

public final class ConstantValue extends KeyframeAnimation {
    public final Object value;

    public ConstantValue(androidx.appcompat.app.c_2 callback, Object animationToken) {
        super(Collections.emptyList());
        setValueCallback(callback);
        this.value = animationToken;
    }

    @Override
    public final float getEndProgress() { return 1.0F;
    }

    @Override
    public final Object getValue() {
        return this.valueCallback.x(this.value, this.value);
    }

    @Override
    public final void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    public final Object getKeyframeValue(Keyframe frame, float rawProgress) {
        return getValue();
    }

    /**
     * Listeners are notified only while a callback is attached.
     */
    @Override
    public final void notifyListeners() {
        if (valueCallback != null) {
            super.notifyListeners();
        }
    }
}
