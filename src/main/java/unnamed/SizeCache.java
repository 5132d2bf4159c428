package unnamed;

/** Creates the animated values of one property of an enter/exit transition (see xi3). */
public final class SizeCache {
    public final StateEvent2 transition;

    public SizeCache(StateEvent2 transition) {
        this.transition = transition;
    }

    public xi3 createAnimation(Function1 transitionSpec, Function1 targetValueByState) {
        return new xi3(transition, transitionSpec, targetValueByState);
    }
}
