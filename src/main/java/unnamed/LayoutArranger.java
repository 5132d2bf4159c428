/*
 * Declares the axis-specific steps a measuring layout delegates: reading a Placeable's main and
 * cross sizes, filling main-axis positions, building packed constraints and producing the
 * MeasureResult.
 */
package unnamed;

public interface LayoutArranger {
    MeasureResult placeHelper(Placeable[] placeables, MeasureScope scope, int[] positions, int width, int height);

    void populateMainAxisPositions(int totalSize, int[] sizes, int[] positions, MeasureScope scope);

    int crossAxisSize(Placeable placeable);

    int mainAxisSize(Placeable placeable);

    long createConstraints(int minWidth, int maxWidth, int maxHeight, boolean prioritizeWidth);
}
