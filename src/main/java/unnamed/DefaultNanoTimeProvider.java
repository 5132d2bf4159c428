/*
 * Scales milliseconds to nanoseconds, so 1500 ms gives 1,500,000,000 ns, in millisecond steps
 * only.
 */
package unnamed;

/**
 * Fallback nanosecond time, from the wall clock in milliseconds.
 */
public final class DefaultNanoTimeProvider implements NanoTimeProvider {
    @Override
    public long nanoTime() {
        return System.currentTimeMillis() * 1_000_000L;
    }
}
