/*
 * Runs one of three computations on a StateTransition, chosen by actionId: code 0 runs
 * StateEventHelper.compute, code 1 runs a busy test, and any other code returns currentResult.
 */
package unnamed;

public final class DeferredAction implements Function0 {
    public final byte actionId;
    public final StateTransition state;

    public DeferredAction(StateTransition state, byte actionId) {
        this.actionId = actionId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            default: {
                return this.state.currentResult();
            }
            case 1: {
                // TRUE if the current value differs from the target, a start time other than
                // Long.MIN_VALUE is recorded, or pending is set.
                if (!ValueUtils.areEqual(this.state.currentValue.getValue(), this.state.target.targetValue()) || this.state.startTime.getLongValue() != Long.MIN_VALUE || ((Boolean)this.state.pending.getValue()).booleanValue()) return Boolean.TRUE;
                return Boolean.FALSE;
            }
            case 0: 
        }
        return StateEventHelper.compute(this.state);
    }
}
