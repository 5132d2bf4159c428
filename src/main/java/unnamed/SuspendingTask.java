/*
 * Two suspending entry points with the same shape: an input plus a continuation, returning a
 * result or the suspension marker.
 */
package unnamed;

/**
 * Owner of two suspending operations.
 */
public interface SuspendingTask {
    Object run(Object input, Continuation continuation);

    Object execute(Object input, Continuation continuation);
}
