/*
 * Holds the saved state of a suspended BooleanSuspend.suspend call (two spilled objects, a flag
 * and a step label) and re-enters that call with the resume result.
 */
package unnamed;

public final class BooleanContinuation extends InterceptingContinuation {
    Object spilled0;
    Object spilled1;
    boolean spilledFlag;
    int label;

    Object result;

    public BooleanContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits, which hold the saved step.
        this.label = this.label | Integer.MIN_VALUE;
        return BooleanSuspend.suspend(null, false, null, this);
    }

}
