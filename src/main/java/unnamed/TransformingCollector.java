/*
 * Collector stage of a flow operator: each emitted value is first stored into the shared
 * FlowStateRef, then passed with the downstream collector to transform.
 */
package unnamed;

/**
 * Collector that runs transform on each value, with the downstream collector; state is shared
 * between the calls.
 */
public final class TransformingCollector implements FlowValueCollector {
    public final FlowStateRef state;
    public final FlowValueCollector downstream;
    public final CollectorTransform transform;

    public TransformingCollector(FlowStateRef state, FlowValueCollector downstream, CollectorTransform transform) {
        this.state = state;
        this.downstream = downstream;
        this.transform = transform;
    }

    @Override
    public Object emit(Object value, FlowContinuation continuation) {
        // Stored before transform runs, so transform and later readers of state already see this
        // element even while transform has not finished.
        state.element = value;
        return transform.invoke(downstream, value, continuation);
    }
}
