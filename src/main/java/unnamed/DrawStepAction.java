/*
 * Holds one set of animation arguments and, when invoked, forwards them with the given scope to
 * SpringAnimator.animate, then returns UnitResult.INSTANCE.
 */
package unnamed;

public final class DrawStepAction implements BinaryOperation
{
	public final DrawStepOwner owner;
	public final long durationMs;
	public final float factor;
	public final long periodMs;
	public final boolean reverse;
	public final float offset;
	public DrawStepAction(final DrawStepOwner owner, final long durationMs, final float value, final long x, final int stiffness, final float factor2, final int dampingRatio)
	{
		this.owner = owner;
        this.durationMs = durationMs;
		factor = value;
        periodMs = x;
        // Any nonzero stiffness argument sets reverse; invoke turns it back into 1 or 0.
        reverse = stiffness != 0;
		offset = factor2;
	}
	@Override public final Object invoke(final Object scope, final Object current)
	{
        // scope must be a ContinuationState or the cast throws ClassCastException.
        SpringAnimator.animate( owner, durationMs, factor, periodMs, reverse ? 1 : 0, offset, (ContinuationState) scope, CoroutineIntrinsics.resolveFlag(1));
        return UnitResult.INSTANCE;
	}
}
