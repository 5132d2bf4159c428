/*
 * Forwards each emitted value straight to downstream; emitContext is kept, but emit does not use
 * it.
 */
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
        Object result = downstream.emit(value, continuation);
        // COROUTINE_SUSPENDED is passed up unchanged so the caller suspends too. Any completed
        // result is replaced by Unit.
        return result == SuspendState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
