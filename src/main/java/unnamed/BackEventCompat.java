/*
 * Immutable value object for one frame of a back gesture. The constructor sets every field once,
 * and toString prints all of them for logging.
 */
package unnamed;

/**
 * One step of a predictive back gesture: where the touch is, how far the gesture has progressed
 * (0 to 1), which edge it started from (0 left, 1 right) and when.
 */
public class BackEventCompat {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;
    public final long frameTimeMillis;

    /**
     * The argument order differs from the field order: swipeEdge and progress come first, then the
     * touch point, then the time. Positional callers must follow this order.
     */
    public BackEventCompat(int swipeEdge, float progress, float touchX, float touchY, long frameTimeMillis) {
        this.swipeEdge = swipeEdge;
        this.progress = progress;
        this.touchX = touchX;
        this.touchY = touchY;
        this.frameTimeMillis = frameTimeMillis;
    }

    @Override
    public String toString() {
        return "BackEventCompat{touchX=" + touchX + ", touchY=" + touchY + ", progress=" + progress
                + ", swipeEdge=" + swipeEdge + ", frameTimeMillis=" + frameTimeMillis + '}';
    }
}
