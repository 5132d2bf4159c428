/*
 * Holds one float animation: the visible value lives in a state object seeded with the start
 * value, while a TargetBasedAnimation built from the spec, start and target describes the motion.
 * getValue reads that state, not startValue or targetValue.
 */
package unnamed;

public final class FloatAnimatable implements AnimatableValue {
    public final AnimatedState owner;
    public Float startValue;
    public Float targetValue;

    public final MutableState valueState;
    public long lastFrameTime;
    public TargetBasedAnimation animationState;
    public boolean isRunning;
    public boolean isCancelled;

    public FloatAnimatable(AnimatedState owner,
                           Float startValue,
                           Float targetValue,
                           FloatAnimationSpec spec) {

        this.owner = owner;
        this.startValue = startValue;
        this.targetValue = targetValue;

        this.valueState = StateFactory.r(startValue);
        this.animationState = new TargetBasedAnimation(spec, MiscHelpers.l, this.startValue, this.targetValue, null);
    }

    @Override
    public final Object getValue() {
        return valueState.getValue();
    }
}
