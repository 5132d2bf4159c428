/*
 * Describes an adjustment with two floats and an optional value that it turns into a
 * TaggedWrapper. create() converts the value with the first function of the given TimestampPair,
 * and resolve() uses DefaultTimestampPairs.DEFAULT instead. Equality needs both floats to match
 * with == and the values to match under ValueUtils.areEqual.
 */
package unnamed;

public final class FloatPairModifier implements SpecFactory {

    public final float first;
    public final float second;
    public final Object value;

    public FloatPairModifier(float f, float g, Object obj) {
        this.first = f;
        this.second = g;
        this.value = obj;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof FloatPairModifier) {
            FloatPairModifier otherObject = (FloatPairModifier) other;
            if (
                otherObject.first == this.first
                && otherObject.second == this.second
                && ValueUtils.areEqual(otherObject.value, this.value)
            ) return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the value's hash, or 0 when value is null, times 31 with first, then adds the
        // hash of second.
        return Float.hashCode(this.second)
                + RoomScheduleHelpers.combineHashFloat(
                    (
                        this.value != null
                        ? this.value.hashCode() : 0
                    ) * 31,
                    this.first,
                    31
                );
    }

    @Override
    public final TimeAdjuster create(TimestampPair timestampPair) {
        // A null value skips the conversion and yields a null vector, so TaggedWrapper gets only
        // the two floats.
        ValueVector vector = this.value != null ? (ValueVector) ((TimestampPair) timestampPair).first.invoke(this.value) : null;
        return new TaggedWrapper(this.first, this.second, vector);
    }

    @Override
    public final ResolvedAdjuster resolve() {
        ValueVector vector = this.value != null ? (ValueVector) DefaultTimestampPairs.DEFAULT.first.invoke(this.value) : null;
        return new TaggedWrapper(this.first, this.second, vector);
    }
}
