package unnamed;

/**
 * Holds an object the composition remembered, so it can be told when it is forgotten.
 */
public final class cx0 {
    public final RememberedItem wrapped;

    public cx0(RememberedItem wrapped) {
        this.wrapped = wrapped;
    }
}
