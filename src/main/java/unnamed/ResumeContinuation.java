/*
 * Holds four saved values and a step label for a suspended BaseFeature.resume call, and re-enters
 * that call with the resume result.
 */
package unnamed;

public final class ResumeContinuation extends InterceptingContinuation {
    Object value0;
    Object value1;
    Object value2;
    Object value3;
    int label;

    Object result;

    public ResumeContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps the saved step in its lower bits.
        label |= Integer.MIN_VALUE;
        return BaseFeature.resume(null, null, 0L, null, this);
    }
}
