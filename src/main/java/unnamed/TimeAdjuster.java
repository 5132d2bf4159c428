/*
 * Every computing method receives the initial value, the target and the initial velocity, so an
 * implementation need keep no state for a single run; play times and durations are in nanoseconds.
 */
package unnamed;

/**
 * An animation spec for vectors: how long it runs from initial to target at an initial velocity,
 * the value at a play time, the velocity at a play time, and whether it runs forever (isContinuous).
 */
public interface TimeAdjuster {
    long maxDuration(VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity);

    VectorValue interpolate(long playTimeNanos, VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity);

    VectorValue interpolateOutside(long playTimeNanos, VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity);

    boolean isContinuous();
}
