/*
 * Measure policy that splits children by parent data. Children without OverlayParentData are
 * measured to rectangles from overlayProvider and placed at those rectangles' corners. Children
 * with OverlayParentData are mapped through mainProvider. Both results are handed, with the
 * constraint width and height, to one layout call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PairedMeasurePolicy implements MeasurePolicy {
    public final Function0 mainProvider;
    public final Function0 overlayProvider;

    public PairedMeasurePolicy(final Function0 mainProvider, final Function0 overlayProvider) {
        this.mainProvider = mainProvider;
        this.overlayProvider = overlayProvider;
    }

    @Override
    public final MeasureResult measure(final MeasureScope scope, final List<? extends Measurable> measurables, final long constraints) {
        // Keeps the original order of the children that lack OverlayParentData, so the rectangle
        // at index i measures the i-th of them.
        final ArrayList collection = new ArrayList(measurables.size());
        for (final Object next : measurables) {
            if (!(((Measurable) next).getParentData() instanceof OverlayParentData)) {
                collection.add(next);
            }
        }
        // The provider's list may be null, which skips rectangle measuring entirely, and it may
        // contain null entries.
        final List list = (List) this.overlayProvider.invoke();
        ArrayList<PairItem> list3;
        if (list != null) {
            final ArrayList list2 = new ArrayList(list.size());
            // A null rectangle skips its child and adds no item. A list longer than the number of
            // such children would make collection.get fail.
            for (int i = 0; i < list.size(); ++i) {
                final FloatRect floatRect = (FloatRect) list.get(i);
                PairItem pairItem;
                if (floatRect != null) {
                    final float top = floatRect.top;
                    final float left = floatRect.left;
                    final Measurable measurable = (Measurable) collection.get(i);
                    // Width and height are floored. For example, left 10.4, top 20.6, right 50.9,
                    // bottom 40.0 gives width floor(40.5) = 40 and height floor(19.4) = 19.
                    final long create = IntRectFactory.create((int) (float) Math.floor(floatRect.right - left), (int) (float) Math.floor(floatRect.bottom - top), 5);
                    final Placeable measure = measurable.measure(create);
                    final int round = Math.round(left);
                    // Packs the rounded left into the high 32 bits and the rounded top into the
                    // low 32. With the example this is x = 10, y = 21. The mask stops a negative
                    // top from overwriting x.
                    final long packed = Math.round(top) & 0xffffffffL | (long) round << 32;
                    final PointValue pointValue = new PointValue(packed);
                    pairItem = new PairItem(measure, pointValue);
                } else {
                    pairItem = null;
                }
                if (pairItem != null) {
                    list2.add(pairItem);
                }
            }
            list3 = list2;
        } else {
            list3 = null;
        }
        // Gathers only the OverlayParentData children, in their original order.
        final ArrayList collection2 = new ArrayList(measurables.size());
        for (final Object next2 : measurables) {
            if (((Measurable) next2).getParentData() instanceof OverlayParentData) {
                collection2.add(next2);
            }
        }
        // The mapped overlay children and the placed rectangle items travel together in one
        // MeasureBatch.
        final List mapList = EmptyState.mapList(collection2, this.mainProvider);
        return Layout2.layout(scope, ConstraintUtil.width(constraints), ConstraintUtil.height(constraints), new MeasureBatch(list3, mapList, (byte) 21));
    }
}
