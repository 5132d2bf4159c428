/*
 * One suspending step: the result is returned directly or delivered later through the
 * continuation.
 */
package unnamed;

/**
 * Owner of a suspending processing step.
 */
public interface SuspendingSource {
    Object process(Object input, Continuation continuation);
}
