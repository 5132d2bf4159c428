/*
 * Runs as a one-step coroutine body that collects flow into a given collector. create takes the
 * collector as its first argument and stores it on a fresh copy, so each invoke collects into its
 * own collector. invokeSuspend calls collectImpl once, and label keeps a resumption from calling
 * it again.
 */
package unnamed;

/**
 * Body of a channel flow's collect after the context switch: collects the upstream into the
 * collector it receives.
 */
public final class CollectWithContextBlock extends ContinuationImpl implements BinaryFunction {
    private final ChannelFlowCollector flow;
    private EmittingFlowCollector collector;
    private int label;

    public CollectWithContextBlock(ChannelFlowCollector flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public Continuation create(Object collector, Continuation completion) {
        CollectWithContextBlock block = new CollectWithContextBlock(flow, completion);
        // The cast requires an EmittingFlowCollector as the first argument, or it throws
        // ClassCastException.
        block.collector = (EmittingFlowCollector) collector;
        return block;
    }

    @Override
    public Object invoke(Object collector, Object completion) {
        return ((CollectWithContextBlock) create(collector, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed result from the resumption is thrown here, before any step runs.
        ResultHelpers.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object outcome = flow.collectImpl(collector, this);
            // A suspension marker is passed up unchanged; resuming re-enters with label 1 and
            // returns Unit.
            if (outcome == SuspendState.COROUTINE_SUSPENDED) {
                return outcome;
            }
        }
        return Unit.INSTANCE;
    }
}
