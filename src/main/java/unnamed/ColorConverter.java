/*
 * Both methods forward to Color.toArgb(long), available from API 26, which converts other colour
 * spaces to sRGB.
 */
package unnamed;

import android.graphics.Color;

/**
 * Turns a packed colour (a colour long: sRGB ARGB in the upper 32 bits, or components in another
 * colour space) into an ARGB int for the platform.
 */
public abstract class ColorConverter {
    public static int toArgb(long color) {
        return Color.toArgb(color);
    }

    public static int toColorInt(long color) {
        return toArgb(color);
    }
}
