package unnamed;

/**
 * A float animation described by its duration, value and velocity functions.
 */
public interface AnimationEasing extends EasingSpec {

    /**
     * Returns the duration for the given start value, end value and start velocity.
     */
    long durationOf(float from, float to, float velocity);

    /**
     * Returns the value at the given time for the given start value, end value and start velocity.
     */
    float valueAt(long durationMillis, float from, float to, float velocity);

    /**
     * Returns the velocity at the given time for the given start value, end value and start velocity.
     */
    float velocityAt(long durationMillis, float from, float to, float velocity);

    /**
     * Returns the value reached at the end of the duration.
     */
    default float interpolate(float from, float to, float velocity) {
        // Evaluates the value at the end of the computed duration for the same start conditions.
        return valueAt(durationOf(from, to, velocity), from, to, velocity);
    }

    @Override
    default VectorizedEasing toVectorized(ValueConverter animatable) {
        // The converter argument is ignored; the vectorized form always wraps this float
        // animation.
        return new FloatVectorizedEasing(this);
    }
}
