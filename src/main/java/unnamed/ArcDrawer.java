/*
 * Draws a ring split into two arcs: a stroke-paint arc from 0 spanning angle × 360 degrees, and a
 * fill-paint arc over the rest of the circle, with a gap trimmed from each end. Both arcs go
 * through SpringAnimator.drawArc between a canvas save and a restore.
 */
package unnamed;

public final class ArcDrawer implements OneArgFunction {
    public final boolean reversed;
    public final float offset;
    public final float thickness;
    public final long fillPaint;
    public final Brush brush;
    public final long strokePaint;

    public final Animatable angle;
    public final Animatable startAngle;
    public final Animatable endAngle;


    public ArcDrawer(FloatAnimatable angle, int reversed, float offset, float thickness,
                     FloatAnimatable startAngle, FloatAnimatable endAngle, long fillPaint,
                     Brush brush, long strokePaint) {
        this.angle = angle;
        // Any nonzero int counts as reversed.
        this.reversed = reversed != 0;
        this.offset = offset;
        this.thickness = thickness;
        this.startAngle = startAngle;
        this.endAngle = endAngle;
        this.fillPaint = fillPaint;
        this.brush = brush;
        this.strokePaint = strokePaint;
    }

    @Override
    public final Object invoke(Object p1) {
        long fillPaint = this.fillPaint;
        Brush brush = this.brush;
        long strokePaint = this.strokePaint;

        ContentDrawScope nodeCoordinator = (ContentDrawScope) p1;

        // The gap uses offset + thickness only when reversed and the low half of getSize() is not
        // greater than the high half. Example: offset 10 with a high half of 100 pixels gives 10 /
        // (100 × π) × 360 ≈ 11.46 degrees.
        float valueDeg = ((Number) this.angle.getValue()).floatValue() * 360.0f;
        // Angular width of the gap, from the arc length and the drawn width.
        float phaseWidth = ((this.reversed && !(Float.intBitsToFloat((int) (nodeCoordinator.getSize() & 4294967295L)) > Float.intBitsToFloat((int) (nodeCoordinator.getSize() >> 32))))
                ? this.offset + this.thickness
                : this.offset) / (float) (nodeCoordinator.toPixels(Float.intBitsToFloat((int) (nodeCoordinator.getSize() >> 32))) * Math.PI) * 360.0f;

        float val1 = ((Number) this.startAngle.getValue()).floatValue();
        float val2 = ((Number) this.endAngle.getValue()).floatValue();
        // The two animated values are summed, so 30 and 15 pass 45 to setWidth.
        float startAngle = val1 + val2;
        long center = nodeCoordinator.getCenter();
        MailEventNode canvasHolder = nodeCoordinator.getNode();
        // The count is read before save() so that the finally block can unwind back to it even if
        // drawing throws.
        long count = canvasHolder.saveCount();

        Canvas canvas = canvasHolder.getCanvas();
        canvas.save();

        try {
            Canvas canvasWrapper = ((MailEventNode) ((CanvasTransform) canvasHolder.transform).inner).getCanvas();

            int x = (int) (center >> 32);
            int y = (int) (center & (-1L));
            float fx = Float.intBitsToFloat(x);
            float fy = Float.intBitsToFloat(y);

            // The translate pair puts the origin at the centre while setWidth runs.
            canvasWrapper.translate(fx, fy);
            canvasWrapper.setWidth(startAngle);
            canvasWrapper.translate(-fx, -fy);

            // min keeps the gap no larger than the drawn arc. At 90 degrees with an 11.46 gap,
            // this arc starts at 101.46 and sweeps 247.08, stopping 11.46 short of 360. At 0
            // degrees it covers the full circle.
            SpringAnimator.drawArc(nodeCoordinator, valueDeg + Math.min(valueDeg, phaseWidth), (360.0f - valueDeg) - (Math.min(valueDeg, phaseWidth) * 2.0f), fillPaint, brush);
            SpringAnimator.drawArc(nodeCoordinator, 0.0f, valueDeg, strokePaint, brush);

        } finally {
            canvasHolder.getCanvas().restore();
            canvasHolder.restoreToCount(count);
        }

        return Unit.INSTANCE;
    }
}
