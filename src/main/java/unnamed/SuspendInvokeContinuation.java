/*
 * Continuation for a suspending call to SuspendingHost.execute: on resumption it stores the
 * result, sets the sign bit of label and calls execute again, passing itself.
 */
package unnamed;

public final class SuspendInvokeContinuation extends ContinuationImpl {
    int label;
    Object result;
    final SuspendingHost outer;

    public SuspendInvokeContinuation(SuspendingHost outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit leaves the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return outer.execute(0L, 0L, this);
    }

}
