/*
 * Immutable: the constructor fixes the two bounds and the mapper, and other code only reads them.
 */
package unnamed;

/**
 * Range that values are clamped to before valueMapper maps them.
 */
public final class ValueRangeState {
    public final double rangeStart;
    public final double rangeEnd;
    public final ValueMapper valueMapper;

    public ValueRangeState(double rangeStart, double rangeEnd, ValueMapper valueMapper) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.valueMapper = valueMapper;
    }
}
