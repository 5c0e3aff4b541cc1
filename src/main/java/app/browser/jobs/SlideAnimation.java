/*
 * Slides the toolbar and the web view together over distance pixels. Direction 0 moves the toolbar
 * up out of view while the web view rises from distance to 0, and any other direction reverses
 * both. In every frame the web view's offset equals distance plus the toolbar's offset, so the two
 * stay aligned.
 */
package app.browser.jobs;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.po;
import com.drarelor.browser.widget.BrowserLayout;

import app.databinding.BrowserBinding;
import checks.ObjectChecks;

public final class SlideAnimation extends Animation {
    public final int direction;
    public final int distance;
    public final BrowserBinding binding;
    public final BrowserLayout layout;

    public SlideAnimation(int distance, BrowserBinding binding, BrowserLayout layout, int direction) {
        super();
        this.direction = direction;
        this.distance = distance;
        this.binding = binding;
        this.layout = layout;
    }

    @Override
    public void applyTransformation(float interpolation, Transformation transformation) {
        int direction = this.direction;
        BrowserLayout layout = this.layout;
        BrowserBinding binding = this.binding;
        int distance = this.distance;
        switch (direction) {
            case 0:
                ObjectChecks.requireParameter(transformation, "t");
                ((LinearLayout) ((po) binding.toolbar).r).setTranslationY(-(distance * interpolation));
                // Example: distance 120 and interpolation 0.25 put the toolbar at -30 and the web
                // view at 90.
                layout.setWebViewTranslation(distance - (distance * interpolation));
                return;
            default:
                ObjectChecks.requireParameter(transformation, "t");
                ((LinearLayout) ((po) binding.toolbar).r).setTranslationY((interpolation * distance) - distance);
                // Example: distance 120 and interpolation 0.25 put the toolbar at -90 and the web
                // view at 30.
                layout.setWebViewTranslation(distance * interpolation);
        }
    }
}
