package com.drarelor.web;

import af.FlingProvider;
import af.GestureListener;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.WebView;

import eb.ScopeFactory;

import ff.k_2;

import fg.a0_2;
import fg.c0_2;
import fg.m0_2;
import fg.x1_2;

import h6.d_2;

import java.util.HashMap;

import jh.a_2;

import kg.o_2;

import mg.e_2;

public abstract class BaseWebView extends WebView {
    public static final int DEFAULT_STATE = 0;
    /**
     * Volatile so a flag set from another thread is seen by getScope without taking the lock.
     */
    public volatile boolean release;
    public final HashMap scopes = new HashMap<>();
    public final GestureDetector gestureDetector;
    public final k_2 maxFlingValue;

    public BaseWebView(Context context) {
        this(context, null);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.gestureDetector = new GestureDetector(context, new GestureListener(3, this));
        this.maxFlingValue = new k_2(new FlingProvider(context, 3));
    }

    public static final float maxFlingOf(BaseWebView view) {
        return view.getMaxFling();
    }

    private final float getMaxFling() {
        return ((Number) this.maxFlingValue.getValue()).floatValue();
    }

    public final void cancelScope() {
        // HashMap is not thread-safe, so every access to scopes holds its lock.
        synchronized (this.scopes) {
            a0_2 scope = (a0_2) this.scopes.get("SWebViewClient.JOB_KEY");
            if (scope != null) {
                c0_2.g(scope);
            }
            // The key is cleared so the next getScope builds a fresh scope.
            this.scopes.remove("SWebViewClient.JOB_KEY");
        }
    }

    public final a0_2 getScope() {
        a0_2 scope;
        synchronized (this.scopes) {
            scope = (a0_2) this.scopes.get("SWebViewClient.JOB_KEY");
        }
        if (scope != null) {
            return scope;
        }
        x1_2 job = c0_2.d();
        e_2 defaultDispatcher = m0_2.a;
        // The scope is built outside the lock; if two callers race, both build one but only the
        // first stored is kept and returned to both.
        a0_2 newScope = c0_2.b(ScopeFactory.create(job, o_2.a.H));
        Object existing;
        synchronized (this.scopes) {
            existing = this.scopes.get("SWebViewClient.JOB_KEY");
            if (existing == null) {
                this.scopes.put("SWebViewClient.JOB_KEY", newScope);
            }
        }
        // Another caller stored a scope first; use that one
        if (existing != null) {
            newScope = (a0_2) existing;
        }
        // Checked after storing, so a scope handed out once release is set still goes through the
        // same c0_2.g call as cancelScope.
        if (this.release) {
            c0_2.g(newScope);
        }
        return newScope;
    }

    public final Parcelable getState() {
        return onSaveInstanceState();
    }

    @Override
    public final void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        d_2 logger = a_2.a;
        getScrollY();
        Object[] args = new Object[0];
        logger.getClass();
        d_2.A(args);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        ViewParent parent = getParent();
        // Only logs and reports the top when the view has a grandparent.
        if ((parent != null ? parent.getParent() : null) != null) {
            d_2 logger = a_2.a;
            Object[] args = new Object[0];
            logger.getClass();
            d_2.A(args);
            if (t == 0) {
                onScrolledToTop();
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first; its result is ignored and super still handles the
        // event.
        this.gestureDetector.onTouchEvent(event);
        requestFocus();
        // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE.
        if (event.getAction() == 0) {
            // Nudge the page one pixel down when touched at the very top
            if (getScrollY() <= 0) {
                scrollTo(0, 1);
            }
        } else if (event.getAction() != 2) {
            event.getAction();
        }
        return super.onTouchEvent(event);
    }

    public final void setRelease(boolean release) {
        this.release = release;
    }

    public abstract void onSetup();

    public abstract void onScrolledToTop();
}
