/*
 * Draws a badge holding a number. onDraw fills a rounded rectangle over the whole view, clears an
 * inset rounded rectangle inside it to leave a ring, then centres the count text. Colour, text
 * size, corner radius and ring width come from styled attributes read once in the constructor. The
 * number is formatted for the first configured locale.
 */
package com.drarelor.browser.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.drarelor.supdownloader.R;

import java.text.NumberFormat;
import java.util.Locale;

import app.search.ResourceIds;

public final class TabCountView extends View {
    public final RectF rect;
    public final PorterDuffXfermode clearMode;
    public final PorterDuffXfermode srcOverMode;
    public final float radius;
    public final float inset;
    public final Paint paint;
    /**
     * Read only at draw time: values above 99 show a string resource instead, and values below 1
     * draw no text.
     */
    public int count;
    public final NumberFormat numberFormat;

    public TabCountView(Context context) {
        this(context, null, 6, 0);
    }

    public TabCountView(Context context, AttributeSet attrs) {
        this(context, attrs, 4, 0);
    }

    /**
     * For example, 6 & 2 is 2, so attrs is dropped, while 4 & 2 is 0, so the two-argument
     * constructor keeps attrs; the style passed on is always 0.
     */
    public TabCountView(Context context, AttributeSet attrs, int defStyleAttr, int unused) {
        // Bit 2 of the mask drops the attribute set.
        this(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);
    }

    public TabCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the first locale of the configuration is used for formatting digits.
        Locale num = context.getResources().getConfiguration().getLocales().get(0);
        this.numberFormat = NumberFormat.getInstance(num);
        this.clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        this.srcOverMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);

        Paint paint = new Paint();
        paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        this.paint = paint;
        this.rect = new RectF();
        // 1 is LAYER_TYPE_SOFTWARE: the view draws into its own bitmap, so the CLEAR pass erases
        // only this view's pixels and not what lies behind it.
        this.setLayerType(1, null);
        // Attributes are read by index; the defaults are opaque black, 14 px text, no rounding and
        // no inset.
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.itemIds, 0, 0);
        paint.setColor(a.getColor(2, -16777216));
        paint.setTextSize(a.getDimension(3, 14.0F));
        this.radius = a.getDimension(0, 0.0F);
        this.inset = a.getDimension(1, 0.0F);
        a.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        String text;
        int count = this.count;
        // For example, 7 is formatted in the current locale, while 100 or more shows the infinity
        // string.
        if (count > 99) {
            text = getContext().getString(R.string.infinity);
        } else {
            text = numberFormat.format(count);
        }

        Paint paint = this.paint;
        paint.setXfermode(srcOverMode);

        RectF rect = this.rect;
        rect.set(0.0F, 0.0F, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);

        // Clearing the smaller rectangle, with a radius one less, leaves a border as wide as inset
        // from the first fill.
        paint.setXfermode(clearMode);
        rect.set(inset,inset,getWidth() - inset,getHeight() - inset);
        canvas.drawRoundRect(rect, radius  - 1, radius - 1, paint);

        paint.setXfermode(srcOverMode);
        float x = (float) getWidth() / 2;
        // ascent is negative, so with height 40, ascent -10 and descent 3 the baseline is 20 + 3.5
        // = 23.5; getHeight() / 2 uses integer division.
        float y = getHeight() / 2 - (paint.descent() + paint.ascent()) / 2;
        if (this.count >= 1) {
            canvas.drawText(text, x, y, paint);
        } else {
            canvas.drawText("", x, y, paint);
        }
        super.onDraw(canvas);
    }
}
