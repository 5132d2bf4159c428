/*
 * Function1 used as a transition spec that ignores its segment argument and its stored fields,
 * always returning EnterExitSpec.DEFAULT_SPRING.
 */
package unnamed;

/** Transition spec of an animated content size: the default spring. */
public final class SizeComputation implements Function1 {
    public final ScaledMeasurePolicy owner;
    public final long measuredSize;

    public SizeComputation(ScaledMeasurePolicy owner, long measuredSize) {
        this.owner = owner;
        this.measuredSize = measuredSize;
    }

    @Override
    public Object invoke(Object segment) {
        return EnterExitSpec.DEFAULT_SPRING;
    }
}
