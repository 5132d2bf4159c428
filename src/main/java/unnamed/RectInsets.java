/*
 * Holds four edge offsets with value equality and converts to and from android.graphics.Insets.
 */
package unnamed;

import android.graphics.Insets;

/**
 * Immutable insets of a rectangle: a is left, b top, c right and d bottom, in pixels.
 * Instances are {@link InsetsValue} objects, so both names can hold them.
 */
public class RectInsets {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public RectInsets(int left, int top, int right, int bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }

    /** Converts platform insets. */
    public static RectInsets d(Insets insets) {
        // Reads the platform object's public fields in left, top, right, bottom order, matching
        // the constructor's parameter order.
        return new InsetsValue(insets.left, insets.top, insets.right, insets.bottom);
    }

    public Insets toPlatformInsets() {
        // android.graphics.Insets and Insets.of need API level 29 or higher, and the same holds
        // for the parameter of d.
        return Insets.of(a, b, c, d);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RectInsets)) {
            return false;
        }
        RectInsets other = (RectInsets) o;
        return a == other.a && b == other.b && c == other.c && d == other.d;
    }

    @Override
    public int hashCode() {
        // For example, insets 1, 2, 3, 4 hash to ((1*31+2)*31+3)*31+4 = 31810.
        return ((a * 31 + b) * 31 + c) * 31 + d;
    }

    @Override
    public String toString() {
        return "Insets{left=" + a + ", top=" + b + ", right=" + c + ", bottom=" + d + '}';
    }
}
