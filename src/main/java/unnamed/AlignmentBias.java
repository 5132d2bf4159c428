/*
 * Computes the offset on each axis by scaling half the free space by one plus that axis's bias.
 */
package unnamed;

/**
 * Alignment by two biases from -1 (start, top) through 0 (center) to 1 (end, bottom). The
 * horizontal bias is mirrored in right-to-left layouts. It is a PackedAlignment too, so it serves under both names.
 */
public class AlignmentBias implements PackedAlignment {
    public final float horizontalBias;
    public final float verticalBias;

    public AlignmentBias(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    @Override
    public long align(long size, long space, LayoutDirection layoutDirection) {
        // Half the leftover width; it is negative when the content is wider than the space, which
        // makes the offset negative.
        float centerX = ((int) (space >> 32) - (int) (size >> 32)) / 2f;
        float centerY = ((int) space - (int) size) / 2f;
        float bias = layoutDirection == LayoutDirection.Ltr ? horizontalBias : -horizontalBias;
        // Example: space width 100, content width 40 and bias 1 give 30 * 2 = 60 (end); bias -1
        // gives 0 and bias 0 gives 30.
        int x = Math.round(centerX * (1 + bias));
        int y = Math.round(centerY * (1 + verticalBias));
        // The mask keeps a negative y from filling the high half with sign bits.
        return (long) x << 32 | y & 0xFFFFFFFFL;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AlignmentBias && ((AlignmentBias) other).horizontalBias == horizontalBias
                && ((AlignmentBias) other).verticalBias == verticalBias;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(horizontalBias) * 31 + Float.hashCode(verticalBias);
    }

    @Override
    public String toString() {
        return "BiasAlignment(horizontalBias=" + horizontalBias + ", verticalBias=" + verticalBias + ')';
    }
}
