/*
 * The oval bounds are fixed at construction, while startAngle and sweepAngle are mutable and set
 * afterwards.
 */
package unnamed;

import android.graphics.RectF;

/**
 * An arc of a shape's outline: the oval (left, top, right, bottom) it lies on and its angles in
 * degrees; its shadow is drawn by ShadowArcDrawer. tempRect is shared scratch space.
 */
public final class ShadowConfig {
    /**
     * One static instance is shared by every ShadowConfig, so its contents are only meaningful
     * within a single drawing step.
     */
    public static final RectF tempRect = new RectF();
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public float startAngle;
    public float sweepAngle;

    public ShadowConfig(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
