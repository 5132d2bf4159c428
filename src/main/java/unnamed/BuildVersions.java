/*
 * Wraps a packed colour long as a value type, with equality and hashing based on the raw long. It
 * also offers static helpers that read alpha, replace alpha and format a colour through
 * android.graphics.Color, and every helper treats 16 as the unspecified colour. version and
 * current both hold Build.VERSION.SDK_INT, read when the class loads.
 */
package unnamed;

import android.graphics.Color;
import android.os.Build;

/**
 * A boxed colour long (sRGB colours hold ARGB in the upper 32 bits; 16 is the unspecified colour)
 * plus the colour constants and helpers, and the platform version read when colours are compared.
 */
public final class BuildVersions {
    /** Opaque black. */
    public static final long DEFAULT_COLOR = 0xFF000000L << 32;
    /** The unspecified colour: no colour set. */
    public static final long UNSPECIFIED = 16L;
    /** A ripple's colour when none is given: unspecified, so the content colour is used. */
    public static final long defaultColor = UNSPECIFIED;
    public static final int version = Build.VERSION.SDK_INT;
    public static final int current = version;

    public final long value;

    public BuildVersions(long value) {
        this.value = value;
    }

    /** Alpha from 0 to 1; the unspecified colour counts as transparent. */
    public static float alpha(long color) {
        // For a packed colour long, Color.alpha returns a float from 0 to 1, not a value from 0 to
        // 255.
        return color == UNSPECIFIED ? 0f : Color.alpha(color);
    }

    /** The same colour with its alpha replaced, in the colour's own space. */
    public static long withAlpha(float alpha, long color) {
        // An unspecified colour stays unspecified and never gains an alpha.
        if (color == UNSPECIFIED) {
            return color;
        }
        // Alpha is clamped before packing, so 1.5 becomes 1 and -0.2 becomes 0.
        return Color.pack(Color.red(color), Color.green(color), Color.blue(color), Math.max(0f, Math.min(1f, alpha)),
                Color.colorSpace(color));
    }

    /** For example "Color(1.0, 0.0, 0.0, 1.0, sRGB IEC61966-2.1)". */
    public static String colorString(long color) {
        if (color == UNSPECIFIED) {
            return "Color.Unspecified";
        }
        return "Color(" + Color.red(color) + ", " + Color.green(color) + ", " + Color.blue(color) + ", "
                + Color.alpha(color) + ", " + Color.colorSpace(color).getName() + ')';
    }

    public static String describe(long color) {
        return colorString(color);
    }

    @Override
    public boolean equals(Object other) {
        // Only the raw long is compared, so two colours that look alike but are packed in
        // different colour spaces are unequal.
        return other instanceof BuildVersions && ((BuildVersions) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return colorString(value);
    }
}
