package unnamed;

/**
 * Collector that passes values on to downstream, which was made in emitContext; the values are
 * emitted on the current thread without dispatching.
 */
public final class UndispatchedContextCollector implements EmittingFlowCollector {
    public final EmittingFlowCollector downstream;
    public final CoroutineContext emitContext;

    public UndispatchedContextCollector(EmittingFlowCollector downstream, CoroutineContext emitContext) {
        this.downstream = downstream;
        this.emitContext = emitContext;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // downstream runs under emitContext, the context it was made in, not the caller's.
        BinaryFunction emitInContext = (emitted, inContext) -> downstream.emit(emitted, (Continuation) inContext);
        Object result = ConstraintDependencyUpdater.update(emitContext, value, EmptyState.ensureCompletion(emitContext), emitInContext, continuation);
        return result == SuspendState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
