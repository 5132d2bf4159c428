/*
 * Animation whose length is known in advance; start, end and initial velocity are passed in with
 * every value or velocity query.
 */
package unnamed;

/**
 * A vectorized animation with a fixed length: p gives the value and i the velocity at a play time
 * in nanoseconds, n the delay and o the duration in milliseconds.
 */
public interface FixedLengthVectorAnimation {
    ce p(long playTimeNanos, ce start, ce end, ce initialVelocity);

    /**
     * Takes the same arguments as p, so value and velocity can be asked for the same play time.
     */
    ce i(long playTimeNanos, ce start, ce end, ce initialVelocity);

    int n();

    int o();
}
