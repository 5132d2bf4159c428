/*
 * Two ways of getting a vectorized animation form from a spec.
 */
package unnamed;

/**
 * An animation spec that builds its vectorized form: create with the given value converters,
 * resolve with the default ones.
 */
public interface SpecFactory {
    TimeAdjuster create(TimestampPair converters);

    ResolvedAdjuster resolve();
}
