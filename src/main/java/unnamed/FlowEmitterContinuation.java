/*
 * Resume point for a FlowEmitter's suspended emit: each invokeSuspend records the resumed value in
 * result and calls back into the same emitter, passing this continuation rather than a new one.
 */
package unnamed;

public final class FlowEmitterContinuation extends InterceptingContinuation {
    Object first;
    Object result;
    int label;
    Object second;
    final FlowEmitter outer;

    public FlowEmitterContinuation(FlowEmitter wq, Continuation b) {
        super(b);
        this.outer = wq;
    }

    @Override // unnamed.InterceptingContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the sign bit of label, then re-enters emit with this
        // same continuation.
        this.label |= Integer.MIN_VALUE;
        FlowEmitter wq = this.outer;
        return wq.emit(null, this);
    }
}
