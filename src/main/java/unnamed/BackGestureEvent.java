package unnamed;

/**
 * A back gesture step converted from the platform event; see {@link BackEventCompat}.
 */
public class BackGestureEvent extends BackEventCompat {
    public BackGestureEvent(int swipeEdge, float progress, float touchX, float touchY, long frameTimeMillis) {
        super(swipeEdge, progress, touchX, touchY, frameTimeMillis);
    }
}
