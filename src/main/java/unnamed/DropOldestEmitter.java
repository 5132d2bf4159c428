/*
 * Wraps a shared flow buffer of 16 slots that drops the oldest value when full, and forwards emits
 * to it.
 */
package unnamed;

public final class DropOldestEmitter implements Emitter {
    public final SharedFlowBuffer flow;

    public DropOldestEmitter() {
        OverflowPolicy overflowPolicy = OverflowPolicy.DROP_OLDEST;
        this.flow = new SharedFlowBuffer(0, 16, overflowPolicy);
    }

    @Override
    public final Object emitValue(StateEvent viewState, SuspendContinuation continuation) {
        Object result = this.flow.emit(viewState, continuation);
        // The suspended marker is passed back so a suspending caller waits; any other result
        // becomes the unit value.
        if (result == CoroutineMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.VALUE;
    }

    @Override
    public final boolean tryEmit(StateEvent viewState) {
        return this.flow.tryEmit(viewState);
    }
}
