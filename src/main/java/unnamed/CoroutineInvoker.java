/*
 * Runs a two-argument block once as a resumable step: the first resume calls the block with the
 * stored receiver and this object as its continuation, and a second resume hands back the block's
 * later result. The label field records progress, so each call takes the next case.
 */
package unnamed;

public final class CoroutineInvoker extends InterceptingContinuation {

    final BinaryOperation block;
    final Object receiver;
    private int label;

    public CoroutineInvoker(FlowContinuation continuation,
                            CoroutineContextType context,
                            BinaryOperation block,
                            Object receiver) {
        super(continuation, context);
        this.block = block;
        this.receiver = receiver;
        // getClass() here only makes a null continuation fail at once with a NullPointerException.
        continuation.getClass();
    }

    @Override
    public Object invokeSuspend(Object result) {

        switch (this.label) {
            case 0:
                this.label = 1;
                ResultHelpers.throwOnFailure(result);
                BinaryOperation block = this.block;
                Object receiver = this.receiver;
                ConstraintDependencyUpdater.g(2, block);
                return block.invoke(receiver, this);
            case 1:
                this.label = 2;
                ResultHelpers.throwOnFailure(result);
                return result;
            default:
                Assertions.t("This coroutine had already completed");
        }

        return null;
    }
}
