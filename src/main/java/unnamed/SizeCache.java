/*
 * Holds one StateTransition and builds a new TransitionAnimatedValue bound to it on each call,
 * from a spec function and a state-to-target function.
 */
package unnamed;

/** Creates the animated values of one property of an enter/exit transition (see TransitionAnimatedValue). */
public final class SizeCache {
    public final StateTransition transition;

    public SizeCache(StateTransition transition) {
        this.transition = transition;
    }

    public TransitionAnimatedValue createAnimation(Function1 transitionSpec, Function1 targetValueByState) {
        return new TransitionAnimatedValue(transition, transitionSpec, targetValueByState);
    }
}
