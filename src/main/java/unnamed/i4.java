/*
 * A plain container of final arrays and a payload object. get returns the payload as is, and F
 * treats that payload as a Canvas, applying a scale that leaves the pivot point fixed.
 */
package unnamed;

import android.graphics.Canvas;

/**
 * Holder of keyframe data or of a drawing target. As a spline through keyframes, times[i] is the
 * time of keyframe i, values the keyframe values and b the per-segment data the sampler reads.
 * get hands out b; F scales b, when it is a canvas, around a pivot.
 */
public final class i4 {
    public final int[] times;
    public final float[] values;
    public final Object b;

    public i4(int[] times, float[] values, Object segments) {
        this.times = times;
        this.values = values;
        this.b = segments;
    }

    public Object get() {
        return b;
    }

    /** Scales by scaleX and scaleY around pivot (packed x and y floats). */
    public void F(float scaleX, float scaleY, long pivot) {
        Canvas canvas = (Canvas) b;
        // The pivot packs x's float bits in the high 32 bits and y's in the low 32; each half is
        // turned back into a float.
        float x = Float.intBitsToFloat((int) (pivot >> 32));
        float y = Float.intBitsToFloat((int) pivot);
        // Translating to the pivot, scaling, then translating back keeps the pivot where it was on
        // screen.
        canvas.translate(x, y);
        canvas.scale(scaleX, scaleY);
        canvas.translate(-x, -y);
    }
}
