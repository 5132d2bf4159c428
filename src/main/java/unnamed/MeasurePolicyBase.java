/*
 * Bridges two measure signatures by casting between them, and routes a node reset through reset to
 * resetCachedSize.
 */
package unnamed;

/**
 * Base of layout nodes that animate their size. A subclass measures under either name (taking
 * MeasureScope and Measurable, or LayoutMeasureScope and MeasurableChild); each name calls the other, so one override is
 * enough. A reset (the node reused for other content) clears the cached size.
 */
public abstract class MeasurePolicyBase extends ModifierNodeBase implements DrawModifierNode {
    @Override
    public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        // Each overload only forwards to the other, so a subclass must override one of them or the
        // two calls keep calling each other. The casts require the scope to also be a
        // LayoutMeasureScope and the result to be a MeasureResult.
        return (MeasureResult) measure((LayoutMeasureScope) scope, (MeasurableChild) measurable, constraints);
    }

    public MeasureResultType measure(LayoutMeasureScope scope, MeasurableChild measurable, long constraints) {
        return measure((MeasureScope) scope, (Measurable) measurable, constraints);
    }

    @Override
    public void onReset() {
        // onReset goes through reset to resetCachedSize, so a subclass can hook in at any of the
        // three levels.
        reset();
    }

    public void reset() {
        resetCachedSize();
    }

    /** Forgets the size measured last; a subclass that caches one clears it here. */
    public void resetCachedSize() {
    }
}
