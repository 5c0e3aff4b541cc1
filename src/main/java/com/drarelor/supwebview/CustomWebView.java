/*
 * Extends WebView to record its vertical scroll offset and coordinate with a SwipeRefreshLayout
 * found two levels up the view tree. Each scroll change stores the offset, shows the callback
 * layout's toolbar at the top, and enables pull-to-refresh only at offset 0. Touches first feed a
 * gesture detector; inside a refresh layout, each drag move also shifts the page by one pixel.
 */
package com.drarelor.supwebview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import android.view.ViewConfiguration;

import app.browser.GestureListener;
import app.browser.WebViewTouchCallback;
import app.browser.jobs.LayoutHolder;

import checks.ObjectChecks;

import kotlin.Lazy;
import kotlin.LazyKt;

import logging.Logger;


public final class CustomWebView extends WebView {

    /**
     * Computed on the first getValue call from the system ViewConfiguration, then cached.
     */
    public final Lazy maxFling;
    public final GestureDetector gestureDetector;
    /**
     * Top offset from the latest onScrollChanged; 0 means the page top.
     */
    public int currentScroll;

    /**
     * Y of the latest ACTION_DOWN, the reference point for drag direction on later moves.
     */
    public float touchStartY;

    public WebViewTouchCallback webViewTouchCallback;

    public final int getCurrentScroll() {
        return this.currentScroll;
    }

    public final void setCurrentScroll(int value) {
        this.currentScroll = value;
    }

    /**
     * Static access to the lazy value, which triggers the system lookup on first use.
     */
    public static float maxFlingOf(CustomWebView view) {
        return view.getMaxFling();
    }

    private final float getMaxFling() {
        return ((Number) this.maxFling.getValue()).floatValue();
    }


    public CustomWebView(Context context) {
        this(context, null);
    }


    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.gestureDetector = new GestureDetector(context, new GestureListener(this, 0));
        this.maxFling = LazyKt.lazy(() -> (float) ViewConfiguration.get(context).getScaledMaximumFlingVelocity());
    }

    public final WebViewTouchCallback getWebViewTouchCallback() {
        return this.webViewTouchCallback;
    }

    public final void setWebViewTouchCallback(WebViewTouchCallback webViewTouchCallback) {
        this.webViewTouchCallback = webViewTouchCallback;
    }

    @Override
    public final void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);


        Logger.log("t<--->:"+t+"<--->t2:"+(t-oldt),"ST--->webView");


        // The grandparent, not the direct parent, is checked for a refresh layout.
        ViewParent parent = (ViewParent) this.getParent().getParent();
        this.setCurrentScroll(t);
        int currentScroll = this.getCurrentScroll();

        // Scroll offset 0 means the page top, where the toolbar is shown again; the callback must be
        // a LayoutHolder or the cast fails.
        if (currentScroll == 0){
            WebViewTouchCallback webViewTouchCallback = this.getWebViewTouchCallback();
            if (webViewTouchCallback != null){
                ((LayoutHolder) webViewTouchCallback).layout.showToolbarIfHidden();
            }
        }
        // For example, t=0 enables the refresh gesture, while t=120 disables it so a downward drag
        // scrolls the page.
        if (parent instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) parent).setEnabled(currentScroll == 0);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        ObjectChecks.checkNotNullParameter(event, "event");
        // The detector only observes the event; the event still reaches super at the end.
        this.gestureDetector.onTouchEvent(event);
        this.requestFocus();
        if ((ViewParent) this.getParent().getParent() instanceof SwipeRefreshLayout) {
            // Action 0 is ACTION_DOWN.
            if (event.getActionMasked() == 0) {
                this.touchStartY = event.getY();
            } else if (event.getActionMasked() == 2) {
                // Action 2 is ACTION_MOVE; for example, a start at 500 and a move to 480 gives
                // -20, so the offset grows by one.
                float scrollDistance = event.getY() - this.touchStartY;
                // Nudge the scroll position by one pixel depending on the drag direction
                if (scrollDistance < 0) {
                    this.scrollBy(0, 1);
                } else {
                    this.scrollBy(0, -1);
                }

                Logger.log(scrollDistance+ "<--->" + (this.getScrollY()),"ST--->滑动距离");
            }
        }

        // Normal WebView scrolling and clicks still run after the extra handling above.
        return super.onTouchEvent(event);
    }
}
