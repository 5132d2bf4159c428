/*
 * Encodes four size bounds in one long and reads them back. create and createPrioritized choose a
 * bit split through pack, the getters decode fields by shift and mask, and width and height give
 * the size a filling layout takes. Every alias just calls one of the four basic readers.
 */
package unnamed;

/**
 * Layout constraints packed in a long. Bits 0-1 pick how the 31 bits of each half are split
 * between width and height (widthBits 13, 15, 16 or 18). The minimums sit in bits 2..32 (min
 * width first), the maximums in bits 33..63, each stored plus one so that 0 means no limit
 * (Integer.MAX_VALUE). Clearing bits 2..32 therefore drops both minimums.
 */
public abstract class ConstraintUtil {
    public static final int INFINITY = Integer.MAX_VALUE;
    static final int[] WIDTH_BITS = {13, 15, 16, 18};

    static int widthBits(long c) {
        // The low two bits index WIDTH_BITS; height gets the remaining 31 - widthBits bits of each
        // half.
        return WIDTH_BITS[(int) (c & 3)];
    }

    static int field(long c, int shift, int bits) {
        // Example: shift 33 with 13 bits masks 0x1FFF out of the bits from 33 upward.
        return (int) (c >>> shift) & ((1 << bits) - 1);
    }

    public static int minWidth(long c) {
        return field(c, 2, widthBits(c));
    }

    public static int minHeight(long c) {
        int w = widthBits(c);
        return field(c, 2 + w, 31 - w);
    }

    public static int maxWidth(long c) {
        int v = field(c, 33, widthBits(c));
        // Maximums are stored plus one, so a raw 101 reads as 100 and a raw 0 as unbounded.
        return v == 0 ? INFINITY : v - 1;
    }

    public static int maxHeight(long c) {
        int w = widthBits(c);
        int v = field(c, 33 + w, 31 - w);
        return v == 0 ? INFINITY : v - 1;
    }

    public static int getMinWidth(long c) { return minWidth(c); }
    public static int getMinHeight(long c) { return minHeight(c); }
    public static int getMaxWidth(long c) { return maxWidth(c); }
    public static int getMaxHeight(long c) { return maxHeight(c); }
    public static int minWidthOf(long c) { return minWidth(c); }
    public static int minHeightOf(long c) { return minHeight(c); }
    public static int maxWidthOf(long c) { return maxWidth(c); }
    public static int maxHeightOf(long c) { return maxHeight(c); }

    /** The width a layout that fills the constraints takes: the max width, or the min when unbounded. */
    public static int width(long c) {
        int max = maxWidth(c);
        // Example: min 20 with an unbounded max gives 20; a max of 300 gives 300.
        return max != INFINITY ? max : minWidth(c);
    }

    public static int height(long c) {
        int max = maxHeight(c);
        return max != INFINITY ? max : minHeight(c);
    }

    /**
     * The painter's two size tests: hasFixedWidthMin and hasFixedWidthMax say the width and the
     * height have a finite maximum; hasFixedHeightMin and hasFixedHeightMax say the width and the
     * height are fixed (min equals max).
     */
    public static boolean hasFixedWidthMin(long c) {
        return maxWidth(c) != INFINITY;
    }

    public static boolean hasFixedWidthMax(long c) {
        return maxHeight(c) != INFINITY;
    }

    public static boolean hasFixedHeightMin(long c) {
        return minWidth(c) == maxWidth(c);
    }

    public static boolean hasFixedHeightMax(long c) {
        return minHeight(c) == maxHeight(c);
    }

    /**
     * Copy of c with new bounds; each set bit of defaults keeps c's own value instead (1 min
     * width, 2 max width, 4 min height, 8 max height).
     */
    public static long packConstraints(long c, int minWidth, int maxWidth, int minHeight, int maxHeight, int defaults) {
        // Example: defaults 5 keeps c's min width and min height and takes the new maximums.
        return create((defaults & 1) != 0 ? minWidth(c) : minWidth, (defaults & 2) != 0 ? maxWidth(c) : maxWidth,
                (defaults & 4) != 0 ? minHeight(c) : minHeight, (defaults & 8) != 0 ? maxHeight(c) : maxHeight);
    }

    /** Packs the four bounds; throws when the sizes need more than the 31 bits of a half. */
    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return pack(minWidth, maxWidth, minHeight, maxHeight, false);
    }

    /** Like create, but a height that does not fit next to the width is cut to what fits. */
    public static long createPrioritized(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return pack(minWidth, maxWidth, minHeight, maxHeight, true);
    }

    static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight, boolean cutHeight) {
        // Rejects negative minimums and inverted ranges before any packing.
        if (minWidth < 0 || minHeight < 0 || maxWidth < minWidth || maxHeight < minHeight) {
            throw new IllegalArgumentException("Invalid constraints: width " + minWidth + ".." + maxWidth
                    + ", height " + minHeight + ".." + maxHeight);
        }
        // Only one size per axis has to fit: the max, or the min when the max is unbounded; the
        // min never exceeds the max.
        int width = maxWidth == INFINITY ? minWidth : maxWidth;
        int height = maxHeight == INFINITY ? minHeight : maxHeight;
        // The narrowest width split that holds both sizes wins.
        int focus = 0;
        // A size fits when it is below 2^bits - 1, because the stored max is size plus one.
        // Example: width 100 and height 200 fit at focus 0 (13 and 18 bits).
        while (focus < 4 && !(width < (1 << WIDTH_BITS[focus]) - 1 && height < (1 << (31 - WIDTH_BITS[focus])) - 1)) {
            focus++;
        }
        if (focus == 4) {
            focus = 0;
            // Takes the first split wide enough for the width alone; the loop stops at 3, the
            // widest split.
            while (focus < 3 && width >= (1 << WIDTH_BITS[focus]) - 1) {
                focus++;
            }
            // Example: width 10000 and height 100000 fit no split; the width picks focus 1,
            // leaving 16 bits for heights, so createPrioritized caps them at 65534 while create
            // throws.
            if (!cutHeight || width >= (1 << WIDTH_BITS[focus]) - 1) {
                throw new IllegalArgumentException("Can't represent a width of " + width + " and height of " + height + " in Constraints");
            }
            int limit = (1 << (31 - WIDTH_BITS[focus])) - 2;
            minHeight = Math.min(minHeight, limit);
            // An unbounded max height stays unbounded; it is stored as 0 in either case.
            maxHeight = maxHeight == INFINITY ? INFINITY : Math.min(maxHeight, limit);
        }
        int w = WIDTH_BITS[focus];
        long maxW = maxWidth == INFINITY ? 0 : maxWidth + 1;
        long maxH = maxHeight == INFINITY ? 0 : maxHeight + 1;
        // Continuing the 100 by 200 example at focus 0: max width is stored as 101 at bit 33 and
        // max height as 201 at bit 46.
        return focus | (long) minWidth << 2 | (long) minHeight << (2 + w) | maxW << 33 | maxH << (33 + w);
    }
}
