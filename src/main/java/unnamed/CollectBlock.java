/*
 * Runs as a one-step coroutine body. invoke makes a fresh copy bound to the new completion and
 * runs it, and invokeSuspend calls flow.collectTo once. label records that the call has been made,
 * so a later resumption skips it and returns Unit.
 */
package unnamed;

/**
 * Body of a channel flow's collect, run in its own scope: collects the flow into collector.
 */
public final class CollectBlock extends ContinuationImpl implements BinaryFunction {
    private final EmittingFlowCollector collector;
    private final ChannelFlow flow;
    private int label;

    public CollectBlock(EmittingFlowCollector collector, ChannelFlow flow, Continuation completion) {
        super(completion);
        this.collector = collector;
        this.flow = flow;
    }

    @Override
    public Continuation create(Object scope, Continuation completion) {
        return new CollectBlock(collector, flow, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((CollectBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed result from the resumption is thrown here, before any step runs.
        ResultHelpers.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object outcome = flow.collectTo(collector, this);
            // When collectTo suspends, the marker is passed up; the next resume re-enters with
            // label 1 and finishes.
            if (outcome == SuspendState.COROUTINE_SUSPENDED) {
                return outcome;
            }
        }
        return Unit.INSTANCE;
    }
}
