/*
 * Continuation that resumes SuspendingTask.execute: on each resume it stores the delivered value,
 * marks label, and calls execute again with itself as the continuation.
 */
package unnamed;

public final class TaskExecuteContinuation extends InterceptingContinuation {


    /**
     * invokeSuspend only ever sets the sign bit of this value and leaves the rest to execute.
     */
    int label;

    final SuspendingTask outer;
    /**
     * Holds the value of the latest resume, stored before execute is re-entered.
     */
    Object result;


    public TaskExecuteContinuation(SuspendingTask outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label and leaves its low 31 bits unchanged, then re-enters execute
        // with this continuation.
        this.label |= Integer.MIN_VALUE;
        return outer.execute(null, this);
    }
}
