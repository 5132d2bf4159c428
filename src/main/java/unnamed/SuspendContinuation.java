/*
 * Continuation for one suspending task that holds the result, the resume label and five spilled
 * values, and hands control back to the task when resumed.
 */
package unnamed;

public final class SuspendContinuation extends InterceptingContinuation {
    Object result;
    final SuspendingTask outer;
    int label;
    Object spilledValue0;
    Object spilledValue1;
    Object spilledValue2;
    Object spilledValue3;
    Object spilledValue4;

    public SuspendContinuation(SuspendingTask suspendLambda, Continuation continuation) {
        super(continuation);
        this.outer = suspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, then calls the task's run with a null first argument and this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.outer.run(null, this);
    }
}
