/*
 * Works from the clock on every getValue call: it remembers the target state, the value it started
 * from and when, and eases toward the target's value using the spec of the current segment. A
 * change of target restarts the animation from the value at that moment. Any combination other
 * than two floats with an AnimationEasing spec returns the target value directly.
 */
package unnamed;

/**
 * A value that a transition animates (for example alpha or scale): for each state of the
 * transition targetValueByState gives the value, and transitionSpec the animation used when
 * moving between states. Float values animate with the spec when it is an AnimationEasing; other
 * values switch at once.
 */
public final class TransitionAnimatedValue implements Animatable {
    public final StateTransition transition;
    public final Function1 transitionSpec;
    public final Function1 targetValueByState;
    private Object targetState;
    private Object fromValue;
    private long startNanos;

    public TransitionAnimatedValue(StateTransition transition, Function1 transitionSpec, Function1 targetValueByState) {
        this.transition = transition;
        this.transitionSpec = transitionSpec;
        this.targetValueByState = targetValueByState;
    }

    @Override
    public Object getValue() {
        Object target = transition.target.getValue();
        long now = System.nanoTime();
        // On the first read the animation starts from the value of the state the transition is in
        // now; states are compared by reference, so an equal but distinct target object also
        // restarts it.
        if (targetState == null) {
            targetState = target;
            fromValue = targetValueByState.invoke(transition.state.getCurrent());
            startNanos = now;
        } else if (target != targetState) {
            // A new target starts from wherever the value is now.
            fromValue = valueAt(now);
            targetState = target;
            startNanos = now;
        }
        return valueAt(now);
    }

    private Object valueAt(long now) {
        Object to = targetValueByState.invoke(targetState);
        Object spec = transitionSpec.invoke(transition.getSegment());
        // Both values must be Float and the spec an AnimationEasing, or the value snaps to the
        // target.
        if (!(fromValue instanceof Float) || !(to instanceof Float) || !(spec instanceof AnimationEasing)) {
            return to;
        }
        AnimationEasing animation = (AnimationEasing) spec;
        float from = (Float) fromValue;
        float end = (Float) to;
        // Play time is in nanoseconds, so durationOf must answer in nanoseconds too; both calls
        // use an initial velocity of 0.
        long playTime = now - startNanos;
        // Example: easing from 0 to 1, once playTime reaches the duration the result is exactly 1
        // and valueAt is not called.
        if (playTime >= animation.durationOf(from, end, 0f)) {
            return end;
        }
        return animation.valueAt(playTime, from, end, 0f);
    }
}
