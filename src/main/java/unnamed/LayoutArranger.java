package unnamed;

/**
 * Sizing and placement contract; leading and trailing space are asked for per placeable.
 */
public interface LayoutArranger {
    ev1 createItemLayout(af2[] placeables, an1 scope, int[] articles, int forceScroll, int requiredTotalSize);

    void fillLayout(int spaceBetween, int[] sizes, int[] entryIndex, an1 result);

    int getLeadingSpace(af2 placeable);

    int getTrailingSpace(af2 placeable);

    long measureSpan(int crossSize, int nCols, int crossSize2, boolean isVertical);
}
