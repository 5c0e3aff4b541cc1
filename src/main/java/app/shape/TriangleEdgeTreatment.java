/*
 * Draws a triangular point at the edge's center instead of the base straight line, with the
 * point's size set by the depth given at construction.
 */
package app.shape;

public final class TriangleEdgeTreatment extends EdgeTreatment {
    public final float edgeDepth;

    public TriangleEdgeTreatment(final float depth) {
        super(null);
        // The stored depth is slightly reduced, so a depth of 10 becomes 9.999.
        this.edgeDepth = depth - 0.001f;
    }

    @Override
    public final void getEdgePath(final float length, final float center, final float interpolation, final ShapePath shapePath) {
        final double depth = this.edgeDepth;
        // Both legs come out as depth·√2/2, since depth² − depth²/2 = depth²/2. For depth 10: side
        // ≈ 7.07 and top ≈ −4.14, so the path runs from (center−7.07, 2.93) to (center, −4.14) to
        // (center+7.07, 2.93).
        final float side = (float) (Math.sqrt(2.0) * depth / 2.0);
        final float sideToTop = (float) Math.sqrt(Math.pow(depth, 2.0) - Math.pow(side, 2.0));
        final float top = (float) -(Math.sqrt(2.0) * depth - depth);
        shapePath.e(center - side, top + sideToTop, 270.0f, 0.0f);
        shapePath.d(center, top);
        shapePath.d(center + side, top + sideToTop);
    }
}
