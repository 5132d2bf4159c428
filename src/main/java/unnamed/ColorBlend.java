/*
 * Composites two ARGB ints with integer source-over arithmetic on the 0..255 scale.
 */
package unnamed;

import android.graphics.Color;

/** Blends colours as a translucent foreground drawn over a background. */
public abstract class ColorBlend {
    /** The colour seen when foreground (with its alpha) is drawn over background. */
    public static int blendColors(int foreground, int background) {
        int fa = Color.alpha(foreground);
        int ba = Color.alpha(background);
        // Alpha of the result: a = fa + ba * (1 - fa), in 0..255.
        int a = 0xFF - (0xFF - ba) * (0xFF - fa) / 0xFF;
        // When both colours are fully transparent, a is 0; returning 0 keeps blend from dividing
        // by zero.
        if (a == 0) {
            return 0;
        }
        int r = blend(Color.red(foreground), fa, Color.red(background), ba, a);
        int g = blend(Color.green(foreground), fa, Color.green(background), ba, a);
        int b = blend(Color.blue(foreground), fa, Color.blue(background), ba, a);
        return Color.argb(a, r, g, b);
    }

    private static int blend(int fc, int fa, int bc, int ba, int a) {
        // Each channel is weighted by the alpha it contributes and divided by the result alpha.
        // For example, opaque white over anything gives (255*255*255 + bc*ba*0)/(255*255) = 255.
        return (0xFF * fc * fa + bc * ba * (0xFF - fa)) / (a * 0xFF);
    }
}
