/*
 * Bundles one canvas with a packed size. Saver wraps that canvas for save and restore, b holds an
 * i4 built with it, and the size is read and replaced through z and O.
 */
package unnamed;

import android.graphics.Canvas;

/**
 * Draw context of a draw scope: the platform canvas (u() for save and restore, b for transforms,
 * an i4 over the canvas) and the size of the area drawn (z() reads it, O sets it).
 */
public class DrawContext {
    public final Object b;
    public final Saver canvas;
    /**
     * A packed size; O overwrites it in place, so every holder of this context sees the new size.
     */
    public long size;

    public DrawContext(Canvas canvas, long size) {
        this.b = new i4(null, null, canvas);
        this.canvas = new Saver(canvas);
        this.size = size;
    }

    public final Saver u() {
        return canvas;
    }

    public final long z() {
        return size;
    }

    public final void O(long size) {
        this.size = size;
    }

    /** Saves (e) and restores (n) the canvas state. */
    public static final class Saver {
        public final Canvas canvas;

        public Saver(Canvas canvas) {
            this.canvas = canvas;
        }

        /**
         * Each e should be matched by an n, because Android treats calling restore more times than
         * save as an error.
         */
        public void e() {
            canvas.save();
        }

        public void n() {
            canvas.restore();
        }
    }
}
