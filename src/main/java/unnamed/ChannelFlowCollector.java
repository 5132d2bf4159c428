/*
 * Collects from an upstream Producer and, when capacity is -3, tries to run collection directly in
 * the caller's coroutine context merged with this flow's context. collect takes one of three
 * paths. It runs collectImpl in place when the merged context equals the caller's. It switches
 * context without dispatching when the element under KIND_13 matches in both contexts. Otherwise
 * it falls back to ChannelFlow.collect. Every path passes COROUTINE_SUSPENDED through unchanged
 * and otherwise returns Unit.INSTANCE.
 */
package unnamed;

public abstract class ChannelFlowCollector extends ChannelFlow {
    public final Producer upstream;

    public ChannelFlowCollector(Producer upstream, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        this.upstream = upstream;
    }

    @Override
    public final Object collect(final EmittingFlowCollector collector, Continuation continuation) {
        if (capacity == -3) {
            CoroutineContext baseContext = continuation.getContext();
            Boolean sameDispatcher = Boolean.FALSE;
            ContextLambdas operation = new ContextLambdas((byte) 7);
            CoroutineContext flowContext = this.context;
            CoroutineContext coroutineContext;
            // The fold over the flow context is seeded with FALSE and picks the merge rule: false
            // merges with a plain plus, true goes through Validator.normalize.
            if (!(Boolean) flowContext.fold(sameDispatcher, operation)) {
                coroutineContext = baseContext.plus(flowContext);
            } else {
                coroutineContext = Validator.normalize(baseContext, flowContext, false);
            }
            // Unchanged context: collect directly
            if (ValueUtils.equal(coroutineContext, baseContext)) {
                Object result = collectImpl(collector, continuation);
                return result == CoroutineIntrinsics.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            BoundsProvider key = BoundsProvider.KIND_13;
            // Same interceptor: switch the context without dispatching
            if (ValueUtils.equal(coroutineContext.get(key), baseContext.get(key))) {
                final CoroutineContext baseContext2 = continuation.getContext();
                // A SendingCollector or NopCollector is passed as is. Any other collector is
                // wrapped in UndispatchedContextCollector with the caller's context before the
                // block runs in the merged context.
                final EmittingFlowCollector safeCollector = !(collector instanceof SendingCollector) && !(collector instanceof NopCollector)
                        ? new UndispatchedContextCollector(collector, baseContext2) : collector;
                CollectWithContextBlock block2 = new CollectWithContextBlock(this, null);
                Object result = ConstraintDependencyUpdater.update(coroutineContext, safeCollector, EmptyState.ensureCompletion(coroutineContext), block2, continuation);
                return result == CoroutineIntrinsics.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
        Object result = super.collect(collector, continuation);
        return result == CoroutineIntrinsics.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object collectTo(ProducerScope scope, Continuation continuation) {
        // Wraps the producer scope in a SendingCollector, so each emitted value goes to that
        // scope.
        Object result = collectImpl(new SendingCollector(scope), continuation);
        return result == CoroutineIntrinsics.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Not final, so subclasses can replace it; by default it just runs the upstream producer
     * against the given collector.
     */
    public Object collectImpl(EmittingFlowCollector collector, Continuation continuation) {
        Object result = upstream.produce(collector, continuation);
        return result == CoroutineIntrinsics.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        return upstream + " -> " + super.toString();
    }
}
