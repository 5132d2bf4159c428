package unnamed;

/**
 * Continuation of a suspending call, seen as one frame of the coroutine's stack.
 */
public interface ContinuationFrame extends Continuation {
}
