/*
 * Neutral element for chaining modifiers: putting it in front of another modifier leaves that
 * modifier as the result.
 */
package unnamed;

/** The modifier that adds nothing; then(other) is other. */
public final class EmptyModifier implements StateHolder {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
    }

    @Override
    public StateHolder then(Object other) {
        // An argument that is not a StateHolder, null included, leaves the chain as this empty
        // modifier.
        return other instanceof StateHolder ? (StateHolder) other : this;
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
