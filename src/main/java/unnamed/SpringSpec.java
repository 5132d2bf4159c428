/*
 * Value-type spring spec. create and resolve build a new FloatPairModifier from the three values
 * on every call and delegate to it. equals and hashCode compare those same three values.
 */
package unnamed;

/**
 * A spring animation spec: damping ratio, stiffness and the value below which a change counts as
 * settled (visibilityThreshold, null for the default). Its vectorized form is built like a
 * FloatPairModifier's.
 */
public class SpringSpec implements SpecFactory {
    public final float dampingRatio;
    public final float stiffness;
    public final Object visibilityThreshold;

    public SpringSpec(float dampingRatio, float stiffness, Object visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }

    @Override
    public TimeAdjuster create(TimestampPair converters) {
        return new FloatPairModifier(dampingRatio, stiffness, visibilityThreshold).create(converters);
    }

    @Override
    public ResolvedAdjuster resolve() {
        return new FloatPairModifier(dampingRatio, stiffness, visibilityThreshold).resolve();
    }

    @Override
    public boolean equals(Object other) {
        // The floats are compared with ==, and instanceof lets a SpringConfig equal a SpringSpec
        // with the same values.
        return other instanceof SpringSpec && ((SpringSpec) other).dampingRatio == dampingRatio
                && ((SpringSpec) other).stiffness == stiffness
                && ValueUtils.areEqual(((SpringSpec) other).visibilityThreshold, visibilityThreshold);
    }

    @Override
    public int hashCode() {
        int h = visibilityThreshold != null ? visibilityThreshold.hashCode() : 0;
        // With no threshold, the hash is Float.hashCode(dampingRatio) × 31 +
        // Float.hashCode(stiffness).
        return (h * 31 + Float.hashCode(dampingRatio)) * 31 + Float.hashCode(stiffness);
    }
}
