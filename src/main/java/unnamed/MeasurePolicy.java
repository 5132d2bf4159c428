/*
 * A contract for layout policies: given the children and packed constraints, a policy measures
 * each child at most once and returns the layout's size together with its placement block.
 */
package unnamed;

import java.util.List;

/**
 * How a layout measures its children and sizes itself: each measurable is measured at most once,
 * and the result carries the layout's size and the block that places the children.
 */
public interface MeasurePolicy {
    MeasureResult measure(MeasureScope scope, List<? extends Measurable> measurables, long constraints);
}
