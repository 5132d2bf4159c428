/*
 * Picks the alignment, packs the child and box sizes into longs, and lets the alignment compute
 * the child's offset before placing it through MeasureScope.
 */
package unnamed;

/** Placement of a box child (see BoxMeasurePolicy). */
public final class businessQueries {
    private businessQueries() {
    }

    /**
     * Places placeable inside a box of boxWidth x boxHeight by the child's own alignment when its
     * parent data has one, else by the box's alignment.
     */
    public static void placeWithSpec(RemoveScrollable scope, Placeable placeable, Measurable measurable,
            LayoutDirection layoutDirection, int boxWidth, int boxHeight, Alignment alignment) {
        Object data = measurable.getParentData();
        // Parent data of another type, or with a null alignment, leaves the box's alignment in
        // use.
        if (data instanceof AlignmentHolder && ((AlignmentHolder) data).alignment != null) {
            alignment = ((AlignmentHolder) data).alignment;
        }
        // Width goes in the high 32 bits and height in the low 32, masked so that a negative
        // height cannot spill into the width; a 30 x 20 child packs to (30 << 32) | 20.
        long size = (long) placeable.width << 32 | placeable.height & 0xFFFFFFFFL;
        long space = (long) boxWidth << 32 | boxHeight & 0xFFFFFFFFL;
        MeasureScope.place((MeasureScope) scope, placeable, alignment.align(size, space, layoutDirection));
    }
}
