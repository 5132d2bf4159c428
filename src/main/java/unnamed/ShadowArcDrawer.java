/*
 * Draws a radial-gradient shadow for an arc described by a ShadowConfig, using paint, path, color
 * and position buffers from PaintSet. The sign of the sweep sets the gradient's color order. For
 * clockwise arcs it also builds a center-to-arc wedge path, grows the oval by absOffset and clips
 * the wedge out. All drawing happens between save and restore, under the given matrix and a
 * vertical scale.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class ShadowArcDrawer extends ShadowDrawer {

  public final ShadowConfig shadow;

  public ShadowArcDrawer(ShadowConfig shadow) {
    this.shadow = shadow;
  }

  @Override
  public final void draw(Matrix matrix, PaintSet paints, int absOffset, Canvas canvas) {
    RectF tmpRect = ShadowConfig.tempRect;

    float startAngle = shadow.startAngle;
    float sweepAngle = shadow.sweepAngle;
    RectF oval = new RectF(shadow.left, shadow.top, shadow.right, shadow.bottom);
    // A negative sweep orders the colors from transparent through inner to outer, and skips both
    // the wedge path and the oval growth.
    boolean counterClockwise = sweepAngle < 0;
    Paint gradientPaint = paints.paint;
    Path path = paints.path;
    // colors is a static array shared by every call and rewritten each time, so all four entries
    // are set before the shader is created.
    int[] colors = PaintSet.colors;

    if (counterClockwise) {
      colors[0] = Color.TRANSPARENT;
      colors[1] = paints.innerColor;
      colors[2] = paints.middleColor;
      colors[3] = paints.outerColor;
    } else {
      path.rewind();
      path.moveTo(oval.centerX(), oval.centerY());
      path.arcTo(oval, startAngle, sweepAngle);
      path.close();
      // A negative inset grows the oval on every side, so a 100-wide oval becomes 100 +
      // 2*absOffset wide.
      oval.inset(-absOffset, -absOffset);

      colors[0] = Color.TRANSPARENT;
      colors[1] = paints.outerColor;
      colors[2] = paints.middleColor;
      colors[3] = paints.innerColor;
    }

    float radius = oval.width() / 2f;
    // A zero or negative width returns before drawing anything, which also keeps the division
    // below from using zero.
    if (radius <= 0) {
      return;
    }

    // Example: radius 50 and absOffset 10 give stops 0.2, 0.8 and 0.9. Only positions 1 and 2 are
    // written here; the others keep whatever PaintSet holds.
    float stop0 = (absOffset / radius);
    float stop1 = 1 - stop0;
    float stop2 = stop1 + ((1 - stop1) / 2);

    float[] positions = PaintSet.positions;
    positions[1] = stop1;
    positions[2] = stop2;

    gradientPaint.setShader(new RadialGradient(oval.centerX(), oval.centerY(), radius, colors,
        positions, Shader.TileMode.CLAMP));
    canvas.save();
    canvas.concat(matrix);
    // Scaling y by height over width stretches the circular gradient to fit an oval that is not
    // round.
    float scaleY = oval.height() / oval.width();
    canvas.scale(1f, scaleY);
    if (!counterClockwise) {
      canvas.clipPath(path, Region.Op.DIFFERENCE);
      canvas.drawPath(path, paints.shadowPaint);
    }

    // Draw the arc
    canvas.drawArc(oval, startAngle, sweepAngle, true, gradientPaint);
    // restore removes the matrix, the scale and the clip, so later drawing on this canvas is
    // unaffected.
    canvas.restore();
  }
}
