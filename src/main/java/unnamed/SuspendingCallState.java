/*
 * Holds the resume state of one suspending call. invokeSuspend stores the result, sets the sign
 * bit of label and re-enters ValueUtils.suspendStep with this object.
 */
package unnamed;

public final class SuspendingCallState extends c70 {
    int label;
    Object result;
    Object spilled0;
    Object spilled1;
    boolean spilledFlag;
    Object spilled2;

    public SuspendingCallState(FlowContinuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ValueUtils.suspendStep(null, null, false, this);
    }
}
