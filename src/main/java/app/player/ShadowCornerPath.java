/*
 * Geometry for a rounded outline inside a ShadowLayout. Each draw method appends one line or one
 * quadratic corner to a Path, and each corner uses the corner point as its control point and
 * shadowSize as its rounding. The methods assume the path already sits at the previous segment's
 * end. Calling topLeftCorner, topEdge, topRightCorner, rightEdge, bottomRightCorner, bottomEdge
 * and bottomLeftCorner in that order traces the outline clockwise. getAlignedPosition places a
 * point along one side, kept clear of the corners.
 */
package app.player;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.drarelor.widget.ShadowLayout;

// The RectF arguments hold insets measured from each edge of the layout.
public final class ShadowCornerPath extends ShadowHolder {
    /**
     * alignment picks the axis for getAlignedPosition: 1 and 4 work along x, 2 and 3 along y, and
     * anything else gives 0. anchor 0 centres, 1 measures anchorOffset from the low end, and 2
     * from the high end.
     */
    public int   alignment    = 4;
    public int   anchor       = 0;
    public int   anchorOffset = 0;
    public int   cornerRadius = 0;
    public int   strokeWidth  = 0;
    public int   offsetY      = 0;
    public int   shadowSize   = 0;
    public final Rect bounds  = new Rect();

    public final void drawTopEdge(ShadowLayout layout, Path path, RectF rect) {
        path.lineTo((float)layout.getWidth() - rect.right - (float)this.shadowSize, rect.top);
    }

    public final void drawTopLeftCorner(Path path, RectF rect) {
        path.quadTo(rect.left, rect.top, rect.left + (float)this.shadowSize, rect.top);
    }

    public final void drawBottomEdge(ShadowLayout layout, Path path, RectF rect) {
        path.lineTo(rect.left + (float)this.shadowSize, (float)layout.getHeight() - rect.bottom);
    }

    public final void drawBottomLeftCorner(ShadowLayout layout, Path path, RectF rect) {
        path.quadTo(rect.left, (float)layout.getHeight() - rect.bottom, rect.left, (float)layout.getHeight() - rect.bottom - (float)this.shadowSize);
    }

    public final void drawRightEdge(ShadowLayout layout, Path path, RectF rect) {
        path.lineTo((float)layout.getWidth() - rect.right, (float)layout.getHeight() - rect.bottom - (float)this.shadowSize);
    }

    public final void drawBottomRightCorner(ShadowLayout layout, Path path, RectF rect) {
        path.quadTo((float)layout.getWidth() - rect.right, (float)layout.getHeight() - rect.bottom, (float)layout.getWidth() - rect.right - (float)this.shadowSize, (float)layout.getHeight() - rect.bottom);
    }

    public final void drawTopRightCorner(ShadowLayout layout, Path path, RectF rect) {
        path.quadTo((float)layout.getWidth() - rect.right, rect.top, (float)layout.getWidth() - rect.right, rect.top + (float)this.shadowSize);
    }

    public final float getCornerOffset() {
        // Example: an angle of 45 gives tan(22.5°) ≈ 0.414, so cornerRadius 10 and strokeWidth 20
        // give 4.14 + 10 = 14.14. An angle of 180 makes the tangent -1, which subtracts the
        // radius.
        return (float)(Math.tan(Math.toRadians((90.0D - this.getAngle()) / 2.0D)) * (double)this.cornerRadius) + this.getHalfStrokeWidth();
    }

    public final double getAngle() {
        // No vertical offset gives 180 and no stroke gives 0; otherwise the angle comes from half
        // the stroke over offsetY. Example: strokeWidth 20 and offsetY 10 give atan(1) = 45
        // degrees.
        if(this.offsetY <= 0) {
            return 180.0D;
        } else {
            return this.strokeWidth <= 0 ? 0.0D : Math.toDegrees(Math.atan((double)this.strokeWidth / 2.0D / (double)this.offsetY));
        }
    }

    public final float getHalfStrokeWidth() {
        return (float)this.strokeWidth / 2.0F;
    }

    public final float getAlignedPosition(ShadowLayout layout, RectF rect) {
        float edgeOffset = this.getCornerOffset() + (float)this.shadowSize;
        float minBound;
        float maxBound;
        float result;
        switch(this.alignment) {
            case 1:
            case 4:
                minBound = rect.left + edgeOffset;
                maxBound = (float)layout.getWidth() - rect.right - edgeOffset;
                switch(this.anchor) {
                    case 0:
                        result = (minBound + maxBound) / 2.0F;
                        break;
                    case 1:
                        result = minBound + (float)this.anchorOffset;
                        break;
                    case 2:
                        result = maxBound - (float)this.anchorOffset;
                        break;
                    default:
                        result = 0.0F;
                }

                // Clamping keeps the point between the corner regions. Example: width 300, insets
                // 10 and edgeOffset 20 give bounds 30 and 270. Anchor 1 with anchorOffset 300
                // gives 330, clamped to 270; an unknown anchor gives 0, raised to 30. If minBound
                // exceeds maxBound, the result is maxBound.
                return Math.min(Math.max(result, minBound), maxBound);
            case 2:
            case 3:
                minBound = rect.top + edgeOffset;
                maxBound = (float)layout.getHeight() - rect.bottom - edgeOffset;
                switch(this.anchor) {
                    case 0:
                        result = (minBound + maxBound) / 2.0F;
                        break;
                    case 1:
                        result = minBound + (float)this.anchorOffset;
                        break;
                    case 2:
                        result = maxBound - (float)this.anchorOffset;
                        break;
                    default:
                        result = 0.0F;
                }

                return Math.min(Math.max(result, minBound), maxBound);
            default:
                return 0.0F;
        }
    }
}
