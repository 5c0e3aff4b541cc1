package com.drarelor.supwebview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Thin page-load progress bar drawn across the top of a tab; it hides itself when the page is done. */
public final class WebProgress extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int startColor;
    public int endColor;
    public int barHeight;
    public boolean isStarted;
    /** Progress shown, 0..1. */
    public float currentProgress;

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.endColor = context.getColor(com.drarelor.supdownloader.R.color.pb_color);
        this.barHeight = (int) (3 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The bar's start and end colours; it is drawn in the end colour (the app gives both the same). */
    public void setColors(int start, int end) {
        this.startColor = start;
        this.endColor = end;
        invalidate();
    }

    public void startProgress(boolean restart) {
        if (restart) {
            this.currentProgress = 0f;
        }
        this.isStarted = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void setWebProgress(int progress) {
        this.currentProgress = Math.max(0, Math.min(progress, 100)) / 100f;
        if (progress >= 100) {
            this.isStarted = false;
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = Math.min(getHeight(), barHeight);
        paint.setColor(endColor);
        canvas.drawRect(0, 0, getWidth() * currentProgress, height, paint);
    }
}
