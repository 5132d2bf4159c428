/*
 * Adapts a stored block and its context into a two-argument operation. invoke treats the first
 * argument as a ContinuationState and ignores the second. It forwards that state, a fixed adjusted
 * flag value and every captured field to ErrorLogger3.invokeBlock.
 */
package unnamed;

public final class ScopedBlockInvoker implements BinaryOperation {
    public final boolean flag;
    public final OperationContext source;
    public final StateHolder state;
    public final LambdaFunction0 config;
    public final DispatcherHolder scope;
    public final BinaryOperation block;

    public ScopedBlockInvoker(int flags, LambdaFunction0 config, BinaryOperation block, OperationContext source, StateHolder state,
                              DispatcherHolder scope,boolean flag) {
        this.config = config;
        this.state = state;
        this.flag = flag;
        this.source = source;
        this.scope = scope;
        this.block = block;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Throws ClassCastException if first is not a ContinuationState.
        ContinuationState continuationState = (ContinuationState)first;
        // Arguments go in a fixed order that differs from the constructor's, so check the callee's
        // parameter order when editing.
        ErrorLogger3.invokeBlock(CoroutineIntrinsics.adjustFlags(1572913), continuationState, this.config, this.block, this.source, this.state, this.scope,this.flag);
        // Always returns UnitSingleton.a, whatever the block did.
        return UnitSingleton.a;
    }

}
