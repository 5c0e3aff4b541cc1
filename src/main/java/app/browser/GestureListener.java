/*
 * Turns vertical fling speed on a web view into toolbar and bottom-bar movement. The Y velocity of
 * each fling is scaled to a whole percentage of the owner's maximum fling speed. In modes 0 and 3,
 * values beyond plus or minus 10 trigger a reaction and values in between are ignored. The other
 * overridden callbacks only reject a null event and never report an event as consumed.
 */
package app.browser;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.po;
import com.drarelor.browser.widget.BrowserLayout;
import com.drarelor.supwebview.CustomWebView;
import com.drarelor.web.BaseWebView;
import com.drarelor.web.SWebView;

import browser.WebUiImpl;

import app.browser.jobs.LayoutHolder;
import app.browser.jobs.SlideAnimation;

import checks.ObjectChecks;

import app.browser.jobs.EaseInterpolator;

import app.databinding.BrowserBinding;

/**
 * One class serves three owners, chosen by mode. Mode 0 expects target to be a CustomWebView, mode 3
 * an SWebView; any other mode expects a WebBrowser. A mismatched target fails with ClassCastException on the first
 * fling.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Picks both the owner type and the reaction; the class comment lists which target type each
     * value requires.
     */
    public final int mode;
    public final Object target;

    public GestureListener(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        switch (mode) {
            case 0:
                ObjectChecks.checkParameterNotNull(e, "e");
                // Returning false leaves double-tap events unconsumed.
                return false;
            default:
                ObjectChecks.checkParameterNotNull(e, "e");
                return false;
        }
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        switch (mode) {
            case 0: {
                ObjectChecks.checkParameterNotNull(e1, "e1");
                ObjectChecks.checkParameterNotNull(e2, "e2");
                CustomWebView custom = (CustomWebView) target;
                // The int cast truncates toward zero. With a maximum of 12000, velocityY -1500
                // gives -12.5, stored as -12, which passes the -10 test; -1300 gives -10.8, stored
                // as -10, and does nothing. A negative velocity means the finger moved up.
                int fling = (int) ((velocityY * 100) / CustomWebView.maxFlingOf(custom));
                if (fling < -10) { // 快速上滑
                    WebViewTouchCallback touchCallback = custom.getWebViewTouchCallback();
                    if (touchCallback != null) {
                        // The touch callback must be a LayoutHolder, or this line throws
                        // ClassCastException.
                        BrowserLayout layout = ((LayoutHolder) touchCallback).layout;
                        BrowserBinding binding = layout.binding;
                        int bottomBarHeight = ((LinearLayout) ((po) binding.bottomBar).r).getHeight();
                        // The slide starts only while the bar has not been translated upward by
                        // 0.01 px or more, so repeated upward flings do not start it again.
                        if (((LinearLayout) ((po) binding.bottomBar).r).getTranslationY() > -0.01f) {
                            Animation slide =
                                    new SlideAnimation(
                                            bottomBarHeight,
                                            binding,
                                            layout,
                                            0);
                            // A 100 ms eased slide, played on the content frame rather than on the
                            // bar itself.
                            slide.setDuration(100L);
                            slide.setInterpolator(new EaseInterpolator());
                            ((FrameLayout) binding.contentFrame).startAnimation(slide);
                        }
                    }
                } else if (fling > 10) { // 快速下滑
                    // Without a touch callback, a downward fling has no visible effect.
                    WebViewTouchCallback touchCallback = custom.getWebViewTouchCallback();
                    if (touchCallback != null) {
                        ((LayoutHolder) touchCallback).layout.showToolbarIfHidden();
                    }
                }
                // The return value comes from the base class, which reports the fling as not
                // consumed.
                return super.onFling(e1, e2, velocityX, velocityY);
            }
            case 3: {
                // A tab shell web view: a fast swipe up hides its screen's toolbar, a fast swipe down shows it.
                SWebView web = (SWebView) target;
                // Uses the same percentage scale as mode 0, with BaseWebView.maxFlingOf as the
                // divisor; if there is no WebUiImpl, nothing happens.
                int fling = (int) ((velocityY * 100) / BaseWebView.maxFlingOf(web));
                WebUiImpl ui = web.getWebUiImpl();
                if (ui != null && fling < -10) ui.onScrollDown();
                else if (ui != null && fling > 10) ui.onScrollUp();
                return super.onFling(e1, e2, velocityX, velocityY);
            }
            default: {
                ObjectChecks.checkParameterNotNull(e1, "e1");
                ObjectChecks.checkParameterNotNull(e2, "e2");
                // The divisor comes from the browser's lazyLoader; its value must be a Number, or
                // this cast fails.
                int fling = (int) ((velocityY * 100) / ((Number) ((WebBrowser) target).lazyLoader.getValue()).floatValue());
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        }
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        // Only a null check; a long press triggers no action.
        switch (mode) {
            case 0:
                ObjectChecks.checkParameterNotNull(e, "e");
                break;
            default:
                ObjectChecks.checkParameterNotNull(e, "e");
                break;
        }
    }

    @Override
    public final void onShowPress(MotionEvent e) {
        switch (mode) {
            case 0:
                ObjectChecks.checkParameterNotNull(e, "e");
                break;
            default:
                ObjectChecks.checkParameterNotNull(e, "e");
                break;
        }
    }
}
