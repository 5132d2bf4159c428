package unnamed;

/**
 * Suspending function of a collector, a value and a continuation.
 */
public interface CollectorTransform extends Function3 {
}
