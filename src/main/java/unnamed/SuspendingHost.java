/*
 * Returns either the result or the suspension marker, and in the second case resumes the
 * continuation later.
 */
package unnamed;

/**
 * Owner of a suspending operation on two longs.
 */
public interface SuspendingHost {
    Object execute(long first, long second, Continuation continuation);
}
