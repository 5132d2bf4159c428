/*
 * Copies a Rect's four edges into final fields, so later changes to that Rect leave these bounds
 * unchanged; toString prints them as left, top, right, bottom.
 */
package unnamed;

import android.graphics.Rect;

/**
 * Bounds of a window in pixels.
 */
public final class WindowBounds {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public WindowBounds(Rect rect) {
        this.left = rect.left;
        this.top = rect.top;
        this.right = rect.right;
        this.bottom = rect.bottom;
    }

    @Override
    public String toString() {
        return "Bounds{[" + left + ", " + top + ", " + right + ", " + bottom + "]}";
    }
}
