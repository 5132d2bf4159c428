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
        switch (label) {
            case 0:
                label = 1;
                ResultHelpers.throwOnFailure(result);
                return function.invoke(receiver, this);
            case 1:
                label = 2;
                ResultHelpers.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("This coroutine had already completed");
        }
    }
}
