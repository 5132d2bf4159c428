/*
 * From one shadow colour, builds a fill paint, a transparent paint, a reusable path and three
 * alpha variants of the colour for a gradient. The static colors and positions arrays are scratch
 * space shared by every instance.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Paints of a drawn shadow: a gradient from innerColor (at the shape) through middleColor to
 * outerColor (transparent), made from one shadow colour. colors and positions are scratch arrays
 * for the gradients; shadowPaint clears what lies inside the shape.
 */
public final class PaintSet {
    public static final int[] colors = new int[4];
    public static final float[] positions = {0.0f, 0.0f, 0.5f, 1.0f};

    public final Paint paint = new Paint(Paint.DITHER_FLAG);
    public final Paint shadowPaint = new Paint();
    public final Path path = new Path();
    public int innerColor;
    public int middleColor;
    public int outerColor;

    public PaintSet(int shadowColor) {
        paint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(Color.TRANSPARENT);
        // Only the RGB bits of shadowColor are kept, and each variant sets its own alpha byte
        // (0x44, 0x14, then 0), so the input's alpha is ignored.
        innerColor = (shadowColor & 0x00ffffff) | 0x44000000;
        middleColor = (shadowColor & 0x00ffffff) | 0x14000000;
        outerColor = shadowColor & 0x00ffffff;
    }
}
