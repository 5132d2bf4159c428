package unnamed;

public final class FlowCollectorAdapter implements mq0 {
    public final jt flow;
    public final x73 transform;

    public FlowCollectorAdapter(jt flow, x73 transform) {
        this.flow = flow;
        this.transform = transform;
    }

    @Override
    public final Object a(oq0 collector, b70 continuation) {
        gn2 state = new gn2();
        sq0 downstream = new sq0(state, collector, this.transform);
        Object result = this.flow.a(downstream, continuation);
        // The suspension marker is passed up unchanged; any other result completes as Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
