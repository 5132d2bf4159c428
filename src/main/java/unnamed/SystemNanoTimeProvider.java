/*
 * The values only mean something as differences between two calls, as with System.nanoTime.
 */
package unnamed;

/**
 * Nanosecond time from System.nanoTime.
 */
public final class SystemNanoTimeProvider implements NanoTimeProvider {
    @Override
    public long nanoTime() {
        return System.nanoTime();
    }
}
