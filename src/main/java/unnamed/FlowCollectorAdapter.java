/*
 * Collects the wrapped flow through a TransformingCollector that applies transform with a
 * FlowStateRef created fresh for each collection, so no state carries over between collections.
 */
package unnamed;

public final class FlowCollectorAdapter implements Flow {
    public final jt flow;
    public final CollectorTransform transform;

    public FlowCollectorAdapter(jt flow, CollectorTransform transform) {
        this.flow = flow;
        this.transform = transform;
    }

    @Override
    public final Object a(FlowValueCollector collector, FlowContinuation continuation) {
        FlowStateRef state = new FlowStateRef();
        TransformingCollector downstream = new TransformingCollector(state, collector, this.transform);
        Object result = this.flow.a(downstream, continuation);
        // The suspension marker is passed back unchanged; any completed result becomes Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
