/*
 * A two-step continuation: a counter chooses which step LambdaContinuation.step runs on each
 * resume.
 */
package unnamed;

/**
 * Starts a two-argument suspending function on its receiver when first resumed, in the given
 * context; the second resume delivers the function's result.
 */
public final class ContextLambdaContinuation extends ContinuationImpl {
    private final BinaryFunction function;
    private final Object receiver;
    private int label;

    public ContextLambdaContinuation(Continuation completion, CoroutineContext context, BinaryFunction function, Object receiver) {
        super(completion, context);
        this.function = function;
        this.receiver = receiver;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // step sees the label before it is raised: 0 on the first resume, then 1 on the second.
        return LambdaContinuation.step(label++, function, receiver, this, result);
    }
}
