/*
 * Pairs an owner with its store; both are fixed at construction and exposed as final fields.
 */
package unnamed;

/**
 * Provides an owner's view models from its store.
 */
public class ViewModelProvider {
    public final LifecycleOwner owner;
    public final OwnedViewStore store;

    public ViewModelProvider(LifecycleOwner owner, OwnedViewStore store) {
        this.owner = owner;
        this.store = store;
    }
}
