/*
 * Wraps one RememberedItem in a final field set at construction and adds no behavior.
 */
package unnamed;

/**
 * Holds an object the composition remembered, so it can be told when it is forgotten.
 */
public final class RememberObserverHolder {
    public final RememberedItem wrapped;

    public RememberObserverHolder(RememberedItem wrapped) {
        this.wrapped = wrapped;
    }
}
