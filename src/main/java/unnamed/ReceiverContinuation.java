/*
 * The completion goes to the superclass. invokeSuspend hands the result to
 * ResultHelpers.throwOnFailure first and then returns that same result unchanged.
 */
package unnamed;

/**
 * Wraps a completion in the empty context: when the call it is handed to resumes it, the result
 * (or failure) goes on to the completion.
 */
public final class ReceiverContinuation extends RestrictedSuspendContinuation {
    public ReceiverContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultHelpers.throwOnFailure(result);
        return result;
    }
}
