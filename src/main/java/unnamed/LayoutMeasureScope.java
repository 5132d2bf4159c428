/*
 * Both defaults forward: J to isLookingAhead, and y to Layout2.layout, so y throws on any size
 * Layout2 rejects.
 */
package unnamed;

/**
 * MeasureScope under its short name: J() tells a lookahead pass, y(...) builds the layout's
 * result (alignment lines and rulers are not used by these layouts).
 */
public interface LayoutMeasureScope extends MeasureScope {
    default boolean J() {
        return isLookingAhead();
    }

    default MeasureResult y(int width, int height, Object alignmentLines, Object rulers, Function1 placementBlock) {
        return Layout2.layout(this, width, height, placementBlock);
    }
}
