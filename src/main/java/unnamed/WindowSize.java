/*
 * Pairs window bounds with a density. The Rect constructor first copies the rectangle's edges into
 * a WindowBounds, so the size does not follow later changes to that Rect.
 */
package unnamed;

import android.graphics.Rect;

/**
 * Metrics of a window: its bounds and the screen density.
 */
public final class WindowSize {
    public final WindowBounds bounds;
    public final float density;

    public WindowSize(WindowBounds bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }

    public WindowSize(Rect bounds, float density) {
        this(new WindowBounds(bounds), density);
    }

    @Override
    public String toString() {
        return "WindowMetrics(bounds=" + bounds + ", density=" + density + ')';
    }
}
