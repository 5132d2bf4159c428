/*
 * Immutable scroll delta made of a packed value, a time and an immediate-apply flag. combine
 * merges two deltas into a new one, and equality compares all three fields.
 */
package unnamed;

public final class MouseWheelScrollDelta {
    public final long value;
    public final long timeMillis;
    public final boolean shouldApplyImmediately;

    public MouseWheelScrollDelta(long value, long timeMillis, boolean shouldApplyImmediately) {
        this.value = value;
        this.timeMillis = timeMillis;
        this.shouldApplyImmediately = shouldApplyImmediately;
    }

    /**
     * Values are added with PackedMath.plus and the later time is kept, but the flag comes only
     * from this delta; for example, combining (time 5, true) with (time 9, false) gives time 9 and
     * true.
     */
    public final MouseWheelScrollDelta combine(MouseWheelScrollDelta other) {
        return new MouseWheelScrollDelta(
            PackedMath.plus(value, other.value),
            Math.max(timeMillis, other.timeMillis),
            shouldApplyImmediately
        );
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MouseWheelScrollDelta)) return false;
        MouseWheelScrollDelta delta = (MouseWheelScrollDelta) other;
        if (!PackedMath.isEqualTo(value, delta.value)) return false;
        if (timeMillis != delta.timeMillis) return false;
        if (shouldApplyImmediately != delta.shouldApplyImmediately) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the value hash, the time and the flag, the same three fields that equals compares.
        int result = MiscUtils.mixHash(Long.hashCode(value) * 31, 31, timeMillis);
        return Boolean.hashCode(shouldApplyImmediately) + result;
    }

    @Override
    public final String toString() {
        return "MouseWheelScrollDelta(value=" + PackedMath.formatValue(value) + ", " +
            "timeMillis=" + timeMillis + ", " +
            "shouldApplyImmediately=" + shouldApplyImmediately + ")";
    }
}
