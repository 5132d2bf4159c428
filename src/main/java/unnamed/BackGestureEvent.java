/*
 * Subclass of BackEventCompat that adds a helper to read a platform back event's frame time by
 * reflection, returning 0 when the method is unavailable.
 */
package unnamed;

/**
 * A back gesture step converted from the platform event; see {@link BackEventCompat}.
 */
public class BackGestureEvent extends BackEventCompat {
    public BackGestureEvent(int swipeEdge, float progress, float touchX, float touchY, long frameTimeMillis) {
        super(swipeEdge, progress, touchX, touchY, frameTimeMillis);
    }

    /** The platform event's frame time (API 36; read by reflection, the SDK compiled against being older). */
    public static long frameTimeMillis(android.window.BackEvent event) {
        try {
            // On platforms without the method, getMethod throws NoSuchMethodException, which is
            // caught below. The boxed Long is unboxed on return.
            return (Long) android.window.BackEvent.class.getMethod("getFrameTimeMillis").invoke(event);
        } catch (ReflectiveOperationException e) {
            // 0 stands for an unknown frame time.
            return 0L;
        }
    }
}
