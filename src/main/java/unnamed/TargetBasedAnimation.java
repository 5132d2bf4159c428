/*
 * Builds the vectorized form of its spec once, on first use, and caches it. Duration and value
 * queries wrap each float endpoint and the velocity into a one-component vector. durationNanos is
 * computed again on every call, so each valueAt also pays for one duration computation.
 */
package unnamed;

/**
 * An animation of a float from initialValue to targetValue with spec, converted to animation
 * vectors by converter, starting with initialVelocity (null for none). valueAt and durationNanos
 * run the vectorized spec on one-component vectors.
 */
public final class TargetBasedAnimation implements TimedAnimation {
    public final FloatAnimationSpec spec;
    public final ValueConverter converter;
    public final Object initialValue;
    public final Object targetValue;
    public final Object initialVelocity;
    private VectorizedEasing vectorized;

    public TargetBasedAnimation(FloatAnimationSpec spec, ValueConverter converter, Object initialValue, Object targetValue, Object initialVelocity) {
        this.spec = spec;
        this.converter = converter;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        this.initialVelocity = initialVelocity;
    }

    private VectorizedEasing vectorized() {
        if (vectorized == null) {
            vectorized = spec.toVectorized(converter);
        }
        return vectorized;
    }

    private static AnimVector vector(Object value) {
        // A null value, such as an absent initial velocity, becomes 0f. A value that is not a
        // Number throws ClassCastException.
        return new AnimVector(value == null ? 0f : ((Number) value).floatValue());
    }

    public long durationNanos() {
        return vectorized().computeDuration(vector(initialValue), vector(targetValue), vector(initialVelocity));
    }

    /** The value at playTimeNanos; from the end of the animation on, the target. */
    public Float valueAt(long playTimeNanos) {
        if (playTimeNanos >= durationNanos()) {
            // Example: with a duration of 300 ms, any play time from 300_000_000 ns onward returns
            // the target exactly and skips the spec.
            return ((Number) targetValue).floatValue();
        }
        // get(0) reads the single component back as the float value.
        return vectorized().computeValue(playTimeNanos, vector(initialValue), vector(targetValue), vector(initialVelocity)).get(0);
    }
}
