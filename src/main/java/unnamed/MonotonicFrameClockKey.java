/*
 * A singleton: the private constructor leaves KEY as the only instance, so every lookup uses the
 * same key object.
 */
package unnamed;

/**
 * Key of the MonotonicFrameClock in a coroutine context.
 */
public final class MonotonicFrameClockKey implements CoroutineKey {
    public static final MonotonicFrameClockKey KEY = new MonotonicFrameClockKey();

    private MonotonicFrameClockKey() {
    }
}
