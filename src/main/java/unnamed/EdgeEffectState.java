/*
 * Turns a packed 2-D scroll delta into a scroll along one axis. computeDelta keeps only the x or y
 * part and passes it through flingState. It reports the consumed amount, packed back on the same
 * axis, and adds it to the running offset.
 */
package unnamed;

/**
 * Scrolling logic of one scrollable axis with edge effects: computeDelta scrolls flingState by the
 * axis part of a delta and returns what was consumed (packed floats); mode records the source of
 * the last delta. mirror is the logic whose overscroll edges this one drives, target the state that
 * performs its scrolls (both this one unless set otherwise).
 */
public final class EdgeEffectState {
    public final FlingController flingState;
    public final boolean vertical;
    public final EdgeEffectHelper helper;
    public EdgeEffectState mirror = this;
    public Object target = this;
    public byte mode;
    /** Total offset scrolled so far (packed floats). */
    public long offset;

    public EdgeEffectState(FlingController flingState, boolean vertical, EdgeEffectHelper helper) {
        this.flingState = flingState;
        this.vertical = vertical;
        this.helper = helper;
    }

    /**
     * Scrolls by delta from the offset total and returns the consumed part; offset then holds the
     * new total.
     */
    public long computeDelta(long total, long delta, int mode) {
        this.mode = (byte) mode;
        float axisDelta = vertical ? PackedMath.y(delta) : PackedMath.x(delta);
        // Whatever applyFlingScale returns counts as consumed; the other axis always reports 0.
        float consumed = flingState.applyFlingScale(axisDelta);
        long packed = vertical ? PackedMath.pack(0f, consumed) : PackedMath.pack(consumed, 0f);
        // Example: vertical, total (0, 100), delta (5, 12) and a scale result of 12 give packed
        // (0, 12) and offset (0, 112).
        this.offset = PackedMath.add(total, packed);
        return packed;
    }
}
