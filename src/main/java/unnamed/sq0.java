package unnamed;

/**
 * Collector that runs transform on each value, with the downstream collector; state is shared
 * between the calls.
 */
public final class sq0 implements oq0 {
    public final gn2 state;
    public final oq0 downstream;
    public final x73 transform;

    public sq0(gn2 state, oq0 downstream, x73 transform) {
        this.state = state;
        this.downstream = downstream;
        this.transform = transform;
    }

    @Override
    public Object emit(Object value, b70 continuation) {
        state.element = value;
        return transform.invoke(downstream, value, continuation);
    }
}
