/*
 * Stateless measure policy that sizes to the constraints' minimum, shared as DEFAULT.
 */
package unnamed;

import java.util.List;

/**
 * Measure policy of a box without content: it takes the minimum size of its constraints and
 * places nothing.
 */
public final class Specs implements MeasurePolicy {
    /**
     * Private constructor, so this single instance is the only one.
     */
    public static final Specs DEFAULT = new Specs();

    private Specs() {
    }

    @Override
    public MeasureResult measure(MeasureScope scope, List<? extends Measurable> measurables, long constraints) {
        // The measurables are ignored, so nothing is measured or placed; the size comes from
        // ConstraintUtil.minWidth and minHeight of the constraints.
        return Layout2.layout(scope, ConstraintUtil.minWidth(constraints), ConstraintUtil.minHeight(constraints), new MeasureFlags((byte) 2));
    }
}
