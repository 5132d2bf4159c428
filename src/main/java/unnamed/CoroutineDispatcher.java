/*
 * Every dispatcher sits under the single key KIND_13, and getKey is final so that combine can
 * always find the dispatcher and move it.
 */
package unnamed;

/**
 * Context element that decides on which thread continuations run: isDispatchNeeded tells whether
 * a resumption must go through dispatch, which runs the block later on the dispatcher's thread.
 */
public abstract class CoroutineDispatcher implements CoroutineElement, RunnableTarget, TaskResult {
    @Override
    public final CoroutineKey getKey() {
        return CoroutineKey.KIND_13;
    }

    public boolean isDispatchNeeded(CoroutineContext context) {
        // By default every resumption is dispatched; a subclass may override this to return false.
        return true;
    }

    public abstract void dispatch(CoroutineContext context, Runnable block);

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + Integer.toHexString(hashCode());
    }
}
