/*
 * Concrete ExitEnterScope whose only state is the TransitionParts given at construction.
 */
package unnamed;

/** An enter transition made of parts (fade, scale). */
public final class SizeScopeImpl extends ExitEnterScope {
    public final TransitionParts transitions;

    public SizeScopeImpl(TransitionParts transitions) {
        this.transitions = transitions;
    }
}
