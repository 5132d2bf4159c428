/*
 * Subclasses supply the scope that fling work runs in, and a suspending scrollBy taking a
 * long-packed offset.
 */
package unnamed;

/**
 * Node that scrolls and flings: flings run in its coroutine scope and scroll by offsets.
 */
public abstract class GestureNode {
    public abstract CoroutineScope coroutineScope();

    /** Scrolls by the packed offset; a suspending call given its continuation. */
    public abstract Object scrollBy(long offset, Continuation continuation);
}
