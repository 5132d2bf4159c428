/*
 * Draws paths, arcs, lines, circles, ovals and images onto the canvas held in drawParams, setting
 * up a Paint for each call. Every draw method uses one of two cached paints, fillPaint or
 * strokePaint, which are created lazily. setupPaint, applyBrushPaint or v then rewrites only the
 * colour, shader, colour filter, blend mode and bitmap filtering that differ from the wanted
 * values. Both paints are shared and changed on every call, so a returned paint reflects only the
 * latest call. Until drawParams is changed, drawing goes to EmptyCanvas.INSTANCE with size 0.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public final class CanvasDrawScope implements DrawScope {
    /**
     * Holds the density, layout direction, target canvas and packed size. The methods below read
     * it on every call, so replacing its fields redirects all later drawing.
     */
    public final DrawParams drawParams;
    public final MailEventNode drawContext;
    public LightController fillPaint;
    public LightController strokePaint;

    public CanvasDrawScope() {
        Density density = EmptyState.DEFAULT_DENSITY;
        LayoutDirection layoutDirection = LayoutDirection.Ltr;
        DrawParams drawParams = new DrawParams();
        drawParams.density = density;
        drawParams.layoutDirection = layoutDirection;
        drawParams.canvas = EmptyCanvas.INSTANCE;
        drawParams.size = 0L;
        this.drawParams = drawParams;
        // drawParams is assigned first, so the scope handed to MailEventNode already has its
        // parameters in place.
        this.drawContext = new MailEventNode(this);
    }

    @Override
    public final MailEventNode N() {
        return this.drawContext;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.drawParams.layoutDirection;
    }

    @Override
    public final float h() {
        return this.drawParams.density.h();
    }

    @Override
    public final float H() {
        return this.drawParams.density.H();
    }

    @Override
    public final void c0(Path path, BaseFeature brush, float alpha, BaseFeature style, int blendMode) {
        // The paint comes from applyBrushPaint: style picks the fill or stroke paint, and brush
        // supplies the colour or shader at the given alpha.
        this.drawParams.canvas.drawPath(path, this.applyBrushPaint(brush, style, alpha, null, blendMode));
    }

    @Override
    public final void d(
            long color,
            float startAngle,
            float sweepAngle,
            long topLeft,
            long size,
            BaseFeature style
    ) {
        CanvasOps canvas = this.drawParams.canvas;
        // Packed values hold x in the high and y in the low 32 bits.
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) (topLeft & 0xFFFFFFFFL));
        // Right and bottom are the origin plus the extent: topLeft (10, 20) with size (30, 40)
        // gives edges 10, 20, 40, 60.
        float right = left + Float.intBitsToFloat((int) (size >> 32));
        float bottom = top + Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));
        // A solid colour paint with blend mode 3; style picks fill or stroke through getPaint.
        LightController paint = setupPaint(this, color, style, 3);
        canvas.cubicTo(left, top, right, bottom, startAngle, sweepAngle, paint);
    }

    @Override
    public final void q(CanvasTransform image, long topLeft, long size, float alpha, ColorFilterHolder colorFilter) {
        // A null brush sends applyBrushPaint down its default-colour branch. The image is then
        // drawn on the fill paint with only alpha, colorFilter and blend mode 3 applied.
        this.drawParams.canvas.drawImage(image, topLeft, size, this.applyBrushPaint(null, ViewAnimationHelper.FILL, alpha, colorFilter, 3));
    }

    @Override
    public final void v(long color, long start, long end, float strokeWidth) {
        CanvasOps canvas = this.drawParams.canvas;
        // Uses the shared stroke paint directly rather than through getPaint. Width, miter, cap
        // and join are therefore set here, replacing any Stroke settings left by an earlier call.
        LightController paint = this.strokePaint;
        if (paint == null) {
            paint = EnumEntriesFactory.create();
            paint.setStyle2(1);
            this.strokePaint = paint;
        }
        int BLEND_MODE = 3;

        Paint reference = (Paint) paint.target;
        if (!ColorEquality.areEqual(ErrorLogger3.colorToLong(reference.getColor()), color)) {
            paint.setColor2(color);
        }
        if ((Shader) paint.context != null) {
            paint.setShader2(null);
        }
        if (!ValueUtils.nullSafeEquals((ColorFilterHolder) paint.host, null)) {
            paint.setColorFilter2(null);
        }
        if (paint.mode != BLEND_MODE) {
            paint.setBlendMode(BLEND_MODE);
        }
        if (reference.getStrokeWidth() != strokeWidth) {
            reference.setStrokeWidth(strokeWidth);
        }
        if (reference.getStrokeMiter() != 4.0f) {
            reference.setStrokeMiter(4.0f);
        }
        if (paint.getCapMode() != 0) {
            paint.setStrokeCap2(0);
        }
        if (paint.getJoinMode() != 0) {
            paint.setStrokeJoin2(0);
        }
        if (!reference.isFilterBitmap()) {
            reference.setFilterBitmap(true);
        }
        canvas.drawLine(start, end, paint);
    }

    @Override
    public final void I(float radius, long color, long center) {
        BaseFeature fill = ViewAnimationHelper.FILL;
        this.drawParams.canvas.drawCircle(radius, center, setupPaint(this, color, fill, 3));
    }

    @Override
    public final void d0(long color, long topLeft, long size, BaseFeature style, int blendMode) {
        // Same unpacking as d: the edges are topLeft plus size, and the caller's style and
        // blendMode pick and configure the paint.
        this.drawParams.canvas.drawOval(Float.intBitsToFloat((int) (topLeft >> 32)), Float.intBitsToFloat((int) (topLeft & 0xFFFFFFFFL)), Float.intBitsToFloat((int) (topLeft >> 32)) + Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) (topLeft & 0xFFFFFFFFL)) + Float.intBitsToFloat((int) (size & 0xFFFFFFFFL)), setupPaint(this, color, style, blendMode));
    }

    /**
     * Returns the cached fill paint for FILL and the cached stroke paint for any Stroke, creating
     * each on first use with style 0 or 1. For a Stroke it copies width, cap, miter and join onto
     * the shared paint. Any other style reaches EmptyResponseListener.unreachable.
     */
    public final LightController getPaint(BaseFeature brush) {
        if (ValueUtils.nullSafeEquals(brush, ViewAnimationHelper.FILL)) {
            LightController paint = this.fillPaint;
            if (paint == null) {
                paint = EnumEntriesFactory.create();
                paint.setStyle2(0);
                this.fillPaint = paint;
            }
            return paint;
        } else if (brush instanceof Stroke) {
            LightController paint = this.strokePaint;
            if (paint == null) {
                paint = EnumEntriesFactory.create();
                paint.setStyle2(1);
                this.strokePaint = paint;
            }

            Stroke stroke = (Stroke) brush;
            Paint reference = (Paint) paint.target;
            if (reference.getStrokeWidth() != stroke.width) {
                reference.setStrokeWidth(stroke.width);
            }
            if (paint.getCapMode() != stroke.cap) {
                paint.setStrokeCap2(stroke.cap);
            }
            if (reference.getStrokeMiter() != stroke.miter) {
                reference.setStrokeMiter(stroke.miter);
            }
            if (paint.getJoinMode() != stroke.join) {
                paint.setStrokeJoin2(stroke.join);
            }
            return paint;
        } else {
            EmptyResponseListener.unreachable();
            return null;
        }
    }

    public static LightController setupPaint(CanvasDrawScope scope, long color, BaseFeature style, int blendMode) {
        // Resets the paint to a plain colour by clearing the shader and the colour filter, so
        // state left by an earlier brush or image draw does not carry into this one.
        LightController updatedPaint = scope.getPaint(style);
        Paint paint = (Paint) updatedPaint.target;
        if (!ColorEquality.areEqual(ErrorLogger3.colorToLong(paint.getColor()), color)) {
            updatedPaint.setColor2(color);
        }
        if ((Shader) updatedPaint.context != null) {
            updatedPaint.setShader2(null);
        }
        if (!ValueUtils.nullSafeEquals((ColorFilterHolder) updatedPaint.host, null)) {
            updatedPaint.setColorFilter2(null);
        }
        if (updatedPaint.mode != blendMode) {
            updatedPaint.setBlendMode(blendMode);
        }
        if (!paint.isFilterBitmap()) {
            paint.setFilterBitmap(true);
        }
        return updatedPaint;
    }

    public final LightController applyBrushPaint(
            BaseFeature brush,
            BaseFeature style,
            float alpha,
            ColorFilterHolder colorFilter,
            int blendMode
    ) {
        // Style picks and shapes the paint; brush, alpha and colorFilter then decide what it
        // paints with.
        LightController updatedPaint = this.getPaint(style);
        Paint androidPaint = (Paint) updatedPaint.target;
        if (brush != null) {
            brush.applyTo(alpha, O(), updatedPaint);
        } else {
            if ((Shader) updatedPaint.context != null) {
                updatedPaint.setShader2(null);
            }
            long newPaintColor = ErrorLogger3.colorToLong(androidPaint.getColor());
            long black = BuildVersions.DEFAULT_COLOR;
            if (!ColorEquality.areEqual(newPaintColor, black)) {
                updatedPaint.setColor2(black);
            }
            // Alpha is compared as the stored 0–255 value divided by 255, so it may not match
            // exactly. A stored 127 gives about 0.498, which differs from 0.5 and triggers
            // setAlpha2 again.
            if ((float) androidPaint.getAlpha() / 255.0f != alpha) {
                updatedPaint.setAlpha2(alpha);
            }
        }
        // The filter is replaced whenever it differs, including a change back to null, so a filter
        // from an image draw does not stay on the shared paint.
        if (!ValueUtils.nullSafeEquals((ColorFilterHolder) updatedPaint.host, colorFilter)) {
            updatedPaint.setColorFilter2(colorFilter);
        }
        if (updatedPaint.mode != blendMode) {
            updatedPaint.setBlendMode(blendMode);
        }
        if (!androidPaint.isFilterBitmap()) {
            androidPaint.setFilterBitmap(true);
        }
        return updatedPaint;
    }
}
