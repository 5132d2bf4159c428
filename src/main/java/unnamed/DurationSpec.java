/*
 * An animation contract: getDuration sizes the run from the start, the end and the initial
 * velocity, and interpolate and interpolateOutside are then queried at play times in nanoseconds.
 */
package unnamed;

/**
 * A vectorized animation: getDuration gives its length in nanoseconds for start, end and start
 * velocity, interpolate the value and interpolateOutside the velocity at a play time in
 * nanoseconds.
 */
public interface DurationSpec {
    long getDuration(SpecVector from, SpecVector to, SpecVector velocity);

    VectorValue interpolate(long playTimeNanos, VectorValue from, VectorValue to, VectorValue velocity);

    VectorValue interpolateOutside(long playTimeNanos, VectorValue from, VectorValue to, VectorValue velocity);
}
