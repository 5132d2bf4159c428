/*
 * Builds or reuses State holders for StateRequest objects. holder wraps the given factory in a
 * LazyWrapper, and getState hands that wrapper out. resolveState decides, by the current holder's
 * concrete type and the request's flags, whether to keep the holder or make a new one.
 */
package unnamed;

public abstract class StateHolderFactory {
    public final LazyWrapper holder;

    public StateHolderFactory(ValueSupplier factory) {
        this.holder = new LazyWrapper(factory);
    }

    public StateRequest newRequest(Object value) {
        boolean z = value == null;
        return new StateRequest(this, value, z, null, true);
    }

    public State getState() {
        return this.holder;
    }

    // Reuses the current holder while it still fits the request, otherwise builds a new one.
    public final State resolveState(StateRequest stateRequest, State state) {
        State state2 = null;
        // A StateCell is kept only for a fresh request, and its value is overwritten in place; a
        // request that is not fresh falls through and gets a new ValueState.
        if (state instanceof StateCell) {
            if (stateRequest.fresh) {
                StateCell stateCell = (StateCell) state;
                state2 = stateCell;
                stateCell.state.setValue(stateRequest.resolveValue());
            }
        } else if (state instanceof ValueState) {
            // A ValueState is kept only when the request is not fresh, has a null flag or an
            // initial value, and its resolved value equals the stored one; otherwise a new holder
            // is built.
            if ((stateRequest.isNullValue || stateRequest.initialValue != null) && !stateRequest.fresh) {
                Object value = stateRequest.resolveValue();
                ValueState valueState = (ValueState) state;
                if (ValueUtils.valuesEqual(value, valueState.value)) {
                    state2 = valueState;
                }
            }
        } else if (state instanceof NullState) {
            NullState nullState = (NullState) state;
            // A NullState is kept whenever its value is null, whatever the request holds.
            if (nullState.value == null) {
                state2 = nullState;
            }
        }
        if (state2 == null) {
            // A fresh request becomes a mutable cell seeded with initialValue as given, not
            // resolveValue, and it uses the request's policy or MutationPolicies.defaultPolicy
            // when that is null. Any other request gets a fixed ValueState.
            if (stateRequest.fresh) {
                Object initialValue = stateRequest.initialValue;
                MutationPolicy policy = (MutationPolicy) stateRequest.policy;
                MutationPolicy effectivePolicy = policy == null ? MutationPolicies.defaultPolicy : policy;
                return new StateCell(new MutableValueState(initialValue, effectivePolicy));
            }
            return new ValueState(stateRequest.resolveValue());
        }
        return state2;
    }
}
