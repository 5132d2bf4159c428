/*
 * Measures a list of children by passing them, with this policy and kind 10, to Layout2.layout,
 * using the width and height that ConstraintUtil reads from the constraints value j.
 */
package unnamed;

import java.util.List;

public final class ListMeasurePolicy implements LayoutPolicy {
    public final ItemProviderFactory itemProviderFactory;

    public ListMeasurePolicy(ItemProviderFactory itemProviderFactory) {
        this.itemProviderFactory = itemProviderFactory;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long j) {
        return Layout2.layout(measureScope, ConstraintUtil.width(j), ConstraintUtil.height(j), new MeasureBatch(list, this, (byte) 10));
    }
}
