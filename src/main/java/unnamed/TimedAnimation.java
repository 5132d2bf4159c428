/*
 * Fixed-length animation: valueAt takes a time in nanoseconds, and durationNanos gives the length
 * in the same unit.
 */
package unnamed;

/** An animation over a known time: the value and velocity it has at each play time. */
public interface TimedAnimation {
    /** The value at playTimeNanos; from the end of the animation on, its target. */
    Object valueAt(long playTimeNanos);

    long durationNanos();
}
