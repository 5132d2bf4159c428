/*
 * Forwards a three-argument call to EmittingFlowCollector.emit: the Object overload casts
 * collector and continuation, and the typed overload returns emit's result as is.
 */
package unnamed;

/**
 * Function reference to EmittingFlowCollector.emit taking collector, value and continuation. The shared
 * INSTANCE holds no state.
 */
public final class FlowEmitAdapter extends FunctionReference implements Function3 {
    public static final FlowEmitAdapter INSTANCE = new FlowEmitAdapter();

    public FlowEmitAdapter() {
        // Arity 3, the owner class, the method name and its JVM descriptor identify the referenced
        // emit.
        super(3, EmittingFlowCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object collector, Object value, Object continuation) {
        return invoke((EmittingFlowCollector) collector, value, (Continuation) continuation);
    }

    public final Object invoke(EmittingFlowCollector collector, Object value, Continuation continuation) {
        return collector.emit(value, continuation);
    }
}
