/*
 * Answers, as a boxed Boolean, whether a scroll state can still move; any kind other than 0 checks
 * for a position above 0. Example: position 0, maximum 50 gives true for kind 0, false for kind 1.
 */
package unnamed;

/**
 * Computes whether a scroll state can move: kind 0 forward (position below the maximum), kind 1
 * back (position above 0).
 */
public final class FlingStateInitializer implements LambdaFunction0 {
    public final MotionFlingState state;
    public final byte kind;

    public FlingStateInitializer(MotionFlingState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        int position = state.xOffsetTracker.getIntValue();
        if (kind == 0) {
            return position < state.totalOffsetTracker.getIntValue();
        }
        return position > 0;
    }
}
