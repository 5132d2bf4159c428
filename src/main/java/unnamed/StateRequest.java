/*
 * Carries one provided value and how it should be held, all fixed at construction. resolveValue
 * returns the stored value itself and ignores isNullValue, policy and fresh, so those three matter
 * only to code that reads the fields directly.
 */
package unnamed;

/**
 * A value provided for a composition local: isNullValue marks an explicit null, policy (a
 * MutationPolicy or null) is used when fresh asks for the value to live in a state.
 */
public final class StateRequest {
    public final StateHolderFactory local;
    public final Object initialValue;
    public final boolean isNullValue;
    public final Object policy;
    public final boolean fresh;

    public StateRequest(StateHolderFactory local, Object value, boolean isNullValue, Object policy, boolean fresh) {
        this.local = local;
        this.initialValue = value;
        this.isNullValue = isNullValue;
        this.policy = policy;
        this.fresh = fresh;
    }

    public Object resolveValue() {
        return initialValue;
    }
}
