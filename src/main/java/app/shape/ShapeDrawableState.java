/*
 * Constant state shared by ShapeDrawable instances. It holds the shape model, the color and tint
 * lists, alpha, scale, elevation, translation, insets, the compat-padding flag and the paint
 * style. One constructor starts from defaults around a model, and the other copies another state.
 * newDrawable creates a ShapeDrawable from this state.
 */
package app.shape;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class ShapeDrawableState extends Drawable.ConstantState {
    public float scaleX;
    public float scaleY;
    public int alpha;
    public float elevation;
    public float translationX;
    public float translationY;
    public int insetLeft;
    public int insetTop;
    public int insetRight;
    public int insetBottom;
    public boolean useCompatPadding;
    public Paint.Style paintStyle;
    public ShapeAppearanceModel shapeAppearance;
    public o6.a_2 elevationOverlay;
    public float interpolation;
    public ColorStateList fillTintList;
    public ColorStateList strokeTintList;
    public ColorStateList shadowTintList;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public Rect padding;

    /**
     * Defaults: full opacity (alpha 255), unit scale, no translation or insets, tint mode SRC_IN
     * and paint style FILL_AND_STROKE. interpolation is left at Java's 0.
     */
    public ShapeDrawableState(final ShapeAppearanceModel shapeAppearanceModel) {
        super();
        this.fillTintList = null;
        this.strokeTintList = null;
        this.shadowTintList = null;
        this.tintList = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.padding = null;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 255;
        this.elevation = 0.0f;
        this.translationX = 0.0f;
        this.translationY = 0.0f;
        this.insetLeft = 0;
        this.insetTop = 0;
        this.insetRight = 0;
        this.insetBottom = 0;
        this.useCompatPadding = false;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeAppearance = shapeAppearanceModel;
        this.elevationOverlay = null;
    }

    /**
     * All defaults are reset first, then every field is copied from the source. The model, overlay
     * and color lists stay shared by reference. Only padding is duplicated into a new Rect, so
     * changing one state's padding leaves the other's unchanged.
     */
    public ShapeDrawableState(final ShapeDrawableState shapeDrawableState) {
        super();
        this.fillTintList = null;
        this.strokeTintList = null;
        this.shadowTintList = null;
        this.tintList = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.padding = null;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 255;
        this.elevation = 0.0f;
        this.translationX = 0.0f;
        this.translationY = 0.0f;
        this.insetLeft = 0;
        this.insetTop = 0;
        this.insetRight = 0;
        this.insetBottom = 0;
        this.useCompatPadding = false;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeAppearance = shapeDrawableState.shapeAppearance;
        this.elevationOverlay = shapeDrawableState.elevationOverlay;
        this.interpolation = shapeDrawableState.interpolation;
        this.fillTintList = shapeDrawableState.fillTintList;
        this.strokeTintList = shapeDrawableState.strokeTintList;
        this.tintMode = shapeDrawableState.tintMode;
        this.tintList = shapeDrawableState.tintList;
        this.alpha = shapeDrawableState.alpha;
        this.scaleX = shapeDrawableState.scaleX;
        this.insetTop = shapeDrawableState.insetTop;
        this.insetLeft = shapeDrawableState.insetLeft;
        this.useCompatPadding = shapeDrawableState.useCompatPadding;
        this.scaleY = shapeDrawableState.scaleY;
        this.elevation = shapeDrawableState.elevation;
        this.translationX = shapeDrawableState.translationX;
        this.translationY = shapeDrawableState.translationY;
        this.insetRight = shapeDrawableState.insetRight;
        this.insetBottom = shapeDrawableState.insetBottom;
        this.shadowTintList = shapeDrawableState.shadowTintList;
        this.paintStyle = shapeDrawableState.paintStyle;
        if (shapeDrawableState.padding != null) {
            this.padding = new Rect(shapeDrawableState.padding);
        }
    }

    @Override
    public final Drawable newDrawable() {
        final ShapeDrawable drawable = new ShapeDrawable(this);
        // The n flag on the new drawable is set before it is returned.
        drawable.n = true;
        return (Drawable) drawable;
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }
}
