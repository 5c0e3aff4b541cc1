/*
 * Delegates to one shared cubic Bézier path with control points (0.25, 0.1) and (0.25, 1), the
 * curve of the CSS ease timing function.
 */
package app.browser.jobs;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;


public final class EaseInterpolator implements Interpolator {
    public static final PathInterpolator EASE_INTERPOLATOR = new PathInterpolator(0.25f, 0.1f, 0.25f, 1f);

    @Override
    public float getInterpolation(float input) {
        return EASE_INTERPOLATOR.getInterpolation(input);
    }
}
