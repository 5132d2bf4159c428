/*
 * Saves the state of a suspended Emitter.emit call on the owning emitter and re-enters emit with a
 * null value and itself once a result arrives.
 */
package unnamed;

public final class EmitContinuation extends InterceptingContinuation {
    Object spilled;
    int label;
    Object result;

    final Emitter owner;

    public EmitContinuation(Emitter emitter, Continuation completion) {
        super(completion);
        this.owner = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps the saved step in its lower bits.
        label |= Integer.MIN_VALUE;
        return owner.emit((Object) null, this);
    }
}
