/*
 * Lets modifiers chain: then with null returns this unchanged, otherwise it wraps this and other,
 * in that order, in a UiModifier.
 */
package unnamed;

/**
 * A modifier (then chains another one after it) and, for the states among them, a readable value.
 */
public interface StateHolder {
    /** The value of a state; other modifiers have none. */
    default Object getValue() {
        throw new UnsupportedOperationException(getClass().getName() + " holds no value");
    }

    default StateHolder then(Object other) {
        return other == null ? this : new UiModifier(this, other);
    }
}
