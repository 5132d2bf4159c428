/*
 * Results go into the caller's outPositions array; nothing is returned.
 */
package unnamed;

/** Places items of the given sizes along a row of totalSize, writing each start to outPositions. */
public interface HorizontalArranger {
    void arrangeHorizontally(int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions);
}
