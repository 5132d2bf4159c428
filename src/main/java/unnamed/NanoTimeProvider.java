/*
 * Single-method interface, so any implementation can serve as the clock source.
 */
package unnamed;

/**
 * Source of a monotonic time in nanoseconds.
 */
public interface NanoTimeProvider {
    long nanoTime();
}
