/*
 * Applies one scroll delta to a MotionFlingState, keeping its integer position within 0 and the
 * maximum and its leftover fraction in flingScale, and returns the consumed amount as a boxed
 * Float.
 */
package unnamed;

/**
 * The delta handler of a scroll state (kind 22): adds the delta to the position, keeps it within
 * 0..maximum and returns what was consumed. Sub-pixel parts are carried in flingScale, so many
 * small deltas still add up to whole pixels.
 */
public final class FlingCallback implements Function1 {
    public final MotionFlingState state;
    public final byte kind;

    public FlingCallback(MotionFlingState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        float delta = ((Number) arg).floatValue();
        MotionFlingState s = this.state;
        int position = s.xOffsetTracker.getIntValue();
        // Example: position 10, delta 2.3, flingScale 0.4 and maximum 100 give absolute 12.7, so
        // the position becomes 13, flingScale -0.3, and 2.3 is returned.
        float absolute = position + delta + s.flingScale;
        float clamped = Math.max(0f, Math.min(absolute, (float) s.totalOffsetTracker.getIntValue()));
        boolean changed = absolute != clamped;
        // At position 98 with delta 5 and maximum 100, clamped is 100, so 2 is consumed and
        // returned.
        float consumed = clamped - position;
        int whole = Math.round(consumed);
        s.xOffsetTracker.setIntValue(position + whole);
        s.flingScale = consumed - whole;
        // At an edge only the part up to the edge counts as consumed.
        return changed ? consumed : delta;
    }
}
