/*
 * Works as a two-step state machine: each invokeSuspend hands the current label to step and then
 * advances it, so the first resume starts the function and the second returns the result it was
 * resumed with.
 */
package unnamed;

/**
 * Starts a two-argument suspending function on its receiver when first resumed, in the empty
 * context; the second resume delivers the function's result.
 */
public final class LambdaContinuation extends RestrictedSuspendContinuation {
    private final BinaryFunction function;
    private final Object receiver;
    private int label;

    public LambdaContinuation(Continuation completion, BinaryFunction function, Object receiver) {
        super(completion);
        this.function = function;
        this.receiver = receiver;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Post-increment gives step the old label, so successive calls see 0, 1, 2 in turn.
        return step(label++, function, receiver, this, result);
    }

    /**
     * Step label of such a continuation (also ContextLambdaContinuation's): 0 starts function on
     * receiver, 1 delivers its result, and later resumes fail.
     */
    static Object step(int label, BinaryFunction function, Object receiver, Continuation self, Object result) {
        if (label > 1) {
            throw new IllegalStateException("This coroutine had already completed");
        }
        // A failed result is rethrown before anything runs, so on failure the function neither
        // starts nor delivers.
        ResultHelpers.throwOnFailure(result);
        return label == 0 ? function.invoke(receiver, self) : result;
    }
}
