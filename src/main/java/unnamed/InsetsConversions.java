/*
 * Passes a, b, c, d as the left, top, right, bottom of a new Rect, so every call returns a fresh
 * Rect.
 */
package unnamed;

import android.graphics.Rect;

/**
 * Converts compat insets to the plain left/top/right/bottom values that insets holders keep.
 */
public final class InsetsConversions {
    private InsetsConversions() {
    }

    public static Rect toValueInsets(RectInsets insets) {
        return new Rect(insets.a, insets.b, insets.c, insets.d);
    }
}
