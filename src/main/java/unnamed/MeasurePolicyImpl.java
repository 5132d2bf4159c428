/*
 * A placeholder policy for nodes that lack one: measure always throws IllegalStateException, so
 * any attempt to measure such a node fails.
 */
package unnamed;

import java.util.List;

/** Policy of a layout node that was never given one: measuring it is an error. */
public class MeasurePolicyImpl implements MeasurePolicy {
    @Override
    public MeasureResult measure(MeasureScope scope, List<? extends Measurable> measurables, long constraints) {
        throw new IllegalStateException("Undefined measure and it is required");
    }
}
