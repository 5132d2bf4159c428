/*
 * When invoked, ignores the cause and moves from state to the next node in the waiter's children,
 * then tries to wait on it. If there is no next node, or tryWaitFor returns false, it closes the
 * children list with a ClosedMarker and looks once more. Only when that second attempt also fails
 * does it finalize the waiter with its token and pass the result to afterCompletion.
 */
package unnamed;

public final class ResumeCancelHandler extends BaseLayout {
    public final ContinuationOwner continuation;
    public final ContinuationState waiter;
    public final StateNode state;
    public final Object token;

    public ResumeCancelHandler(ContinuationOwner continuation, ContinuationState waiter, StateNode state, Object token) {
        this.continuation = continuation;
        this.waiter = waiter;
        this.state = state;
        this.token = token;
    }

    @Override
    public final boolean isOnCancelling() {
        return false;
    }

    @Override
    public final void invoke(Throwable cause) {
        StateNode state = this.state;
        StateNode next = ContinuationOwner.nextNode(state, this.waiter.children);
        ContinuationOwner continuation = this.continuation;
        ContinuationState waiter = this.waiter;
        Object token = this.token;
        if (next == null || !continuation.tryWaitFor(waiter, next, token)) {
            // Close the list, then look once more before finishing
            waiter.children.close(new ClosedMarker(2), 2);
            StateNode retry = ContinuationOwner.nextNode(state, waiter.children);
            if (retry == null || !continuation.tryWaitFor(waiter, retry, token)) {
                continuation.afterCompletion(continuation.finalizeState(waiter, token));
                return;
            }
        }
    }
}
