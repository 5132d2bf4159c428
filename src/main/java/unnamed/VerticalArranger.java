/*
 * outPositions needs at least sizes.length slots for implementations to write into.
 */
package unnamed;

/** Places items of the given sizes along a column of totalSize, writing each top to outPositions. */
public interface VerticalArranger {
    void process(int totalSize, int[] sizes, int[] outPositions);
}
