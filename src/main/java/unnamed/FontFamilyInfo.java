/*
 * Pairs each weight-and-slant entry with the font resource at the same index; both arrays are
 * expected to be the same length.
 */
package unnamed;

/**
 * A font family given in resources: the weight and slant of each font and its font resource id
 * (same index).
 */
public final class FontFamilyInfo {
    public final FontWeightStyle[] entries;
    public final int[] resourceIds;

    public FontFamilyInfo(FontWeightStyle[] entries, int[] resourceIds) {
        this.entries = entries;
        this.resourceIds = resourceIds;
    }
}
