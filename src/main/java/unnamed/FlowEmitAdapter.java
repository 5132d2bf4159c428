package unnamed;

/**
 * Function reference to FlowCollector2.emit taking collector, value and continuation. The shared
 * INSTANCE holds no state.
 */
public final class FlowEmitAdapter extends FunctionReference2 implements Function3 {
    public static final FlowEmitAdapter INSTANCE = new FlowEmitAdapter();

    public FlowEmitAdapter() {
        super(3, FlowCollector2.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object collector, Object value, Object continuation) {
        return invoke((FlowCollector2) collector, value, (Continuation) continuation);
    }

    public final Object invoke(FlowCollector2 collector, Object value, Continuation continuation) {
        return collector.emit(value, continuation);
    }
}
