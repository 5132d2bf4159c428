/*
 * Concrete SizeState whose only state is the TransitionParts given at construction.
 */
package unnamed;

/** An exit transition made of parts (fade, scale). */
public final class SizeStateImpl extends SizeState {
    public final TransitionParts transitions;

    public SizeStateImpl(TransitionParts transitions) {
        this.transitions = transitions;
    }
}
