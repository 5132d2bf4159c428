/*
 * Clamps a number to the state's rangeStart to rangeEnd and returns valueMapper's result for the
 * clamped value.
 */
package unnamed;

public final class RangeValueMapper extends Lambda implements OneArgFunction {
    final ValueRangeState $state;

    public RangeValueMapper(ValueRangeState state) {
        super(1);
        this.$state = state;
    }

    public final Double invoke(double d) {
        ValueRangeState state = this.$state;
        return state.valueMapper.map(ViewHelperUtils.coerceInRangeDouble(d, state.rangeStart, state.rangeEnd));
    }

    @Override
    public Object invoke(Object obj) {
        // Any Number is accepted and widened to double.
        return invoke(((Number) obj).doubleValue());
    }
}
