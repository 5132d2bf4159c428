package unnamed;

/**
 * Suspending function of a collector, a value and a continuation.
 */
public interface x73 extends Function3 {
}
