/*
 * Resumes SuspendingSource.process after a suspension. invokeSuspend stores the resumed value in
 * result, sets label's sign bit, then calls process again with this continuation and returns
 * whatever process returns.
 */
package unnamed;

public final class SourceProcessContinuation extends InterceptingContinuation {
    Object result;
    Object savedState;
    final SuspendingSource owner;
    int label;

    public SourceProcessContinuation(SuspendingSource owner, ContinuationRef completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object newResult) {
        this.result = newResult;
        // Sets the sign bit of label, keeping its lower bits, before re-entering process() with
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.process(null, this);
    }
}
