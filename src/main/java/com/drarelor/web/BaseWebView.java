/*
 * An abstract WebView base that lazily builds and caches one coroutine scope under a fixed key,
 * feeds touches to a gesture detector, and tells subclasses when the vertical scroll reaches zero.
 * getScope and cancelScope share the scopes map and lock on it, so after a cancel the next
 * getScope builds a fresh scope.
 */
package com.drarelor.web;

import app.ads2.ContextProvider;
import app.browser.GestureListener;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.WebView;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import java.util.HashMap;
import java.util.concurrent.CancellationException;

public abstract class BaseWebView extends WebView {
    public static final int DEFAULT_STATE = 0;
    /**
     * This is read without the lock, and only getScope's build path checks it, so a scope cached
     * before release was set comes back uncancelled.
     */
    public volatile boolean release;
    /**
     * Only one key is ever used, and the map also serves as the lock for both scope methods.
     */
    public final HashMap scopes = new HashMap<>();
    public final GestureDetector gestureDetector;
    /**
     * This is computed on the first getMaxFling call and reused afterwards.
     */
    public final Lazy maxFlingValue;

    public BaseWebView(Context context) {
        this(context, null);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.gestureDetector = new GestureDetector(context, new GestureListener(this, 3));
        this.maxFlingValue = LazyKt.lazy(new ContextProvider(context, 3));
    }

    public static final float maxFlingOf(BaseWebView view) {
        return view.getMaxFling();
    }

    private final float getMaxFling() {
        return ((Number) this.maxFlingValue.getValue()).floatValue();
    }

    /**
     * The key is removed even when nothing was stored, so afterwards the map never holds a scope.
     */
    public final void cancelScope() {
        synchronized (this.scopes) {
            CoroutineScope scope = (CoroutineScope) this.scopes.get("SWebViewClient.JOB_KEY");
            if (scope != null) {
                CoroutineScopeKt.cancel(scope, (CancellationException) null);
            }
            this.scopes.remove("SWebViewClient.JOB_KEY");
        }
    }

    /**
     * It looks up under the lock, builds outside it, then stores only if the key is still empty,
     * so a caller that loses a race discards its own scope.
     */
    public final CoroutineScope getScope() {
        CoroutineScope scope;
        synchronized (this.scopes) {
            scope = (CoroutineScope) this.scopes.get("SWebViewClient.JOB_KEY");
        }
        if (scope != null) {
            return scope;
        }
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // SupervisorJob keeps one failed child from cancelling the others, and coroutines start on
        // the main immediate dispatcher.
        CoroutineScope newScope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain().getImmediate()));
        Object existing;
        synchronized (this.scopes) {
            existing = this.scopes.get("SWebViewClient.JOB_KEY");
            if (existing == null) {
                this.scopes.put("SWebViewClient.JOB_KEY", newScope);
            }
        }
        // Another caller stored a scope first; use that one
        if (existing != null) {
            newScope = (CoroutineScope) existing;
        }
        // Checked after storing, so a scope handed out once release is set still goes through the
        // same cancel call as cancelScope.
        if (this.release) {
            CoroutineScopeKt.cancel(newScope, (CancellationException) null);
        }
        return newScope;
    }

    public final Parcelable getState() {
        return onSaveInstanceState();
    }

    @Override
    public final void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        getScrollY();
        Object[] args = new Object[0];
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        ViewParent parent = getParent();
        // Only reports the top when the view has a grandparent.
        if ((parent != null ? parent.getParent() : null) != null) {
            Object[] args = new Object[0];
            // For example, scrolling from 40 back to 0 calls onScrolledToTop, and every later
            // change that lands on 0 calls it again.
            if (t == 0) {
                onScrolledToTop();
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Its result is ignored, so detected gestures never stop the WebView from also handling
        // the event.
        this.gestureDetector.onTouchEvent(event);
        requestFocus();
        if (event.getAction() == 0) {
            // Nudge the page one pixel down when touched at the very top
            if (getScrollY() <= 0) {
                // Action 0 is ACTION_DOWN. Moving to 1 lets a later scroll back up reach 0 as a
                // change, which is what triggers onScrolledToTop.
                scrollTo(0, 1);
            }
        } else if (event.getAction() != 2) {
            event.getAction();
        }
        return super.onTouchEvent(event);
    }

    /**
     * This does not cancel a scope that is already stored; cancelScope does that.
     */
    public final void setRelease(boolean release) {
        this.release = release;
    }

    public abstract void onSetup();

    public abstract void onScrolledToTop();
}
