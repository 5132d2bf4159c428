/*
 * Keeps 4 x 4 row-order matrices in place: reset writes the identity, and translate folds a 2D
 * translation into an existing matrix by changing only its last row.
 */
package unnamed;

/**
 * Operations on 4 x 4 matrices stored as 16 floats in row order, applied to row vectors
 * (point x matrix), so the translation sits in values 12, 13 and 14.
 */
public final class MatrixUtils {
    private MatrixUtils() {
    }

    /** Sets the identity. */
    public static void reset(float[] m) {
        for (int i = 0; i < 16; i++) {
            // Indices 0, 5, 10 and 15 are the only ones divisible by 5, and they form the
            // diagonal.
            m[i] = i % 5 == 0 ? 1f : 0f;
        }
    }

    /** Translates by (x, y) before the current transform: m = T(x, y) x m. */
    public static void translate(float[] m, float x, float y) {
        for (int column = 0; column < 4; column++) {
            // Row 3 gains x times row 0 plus y times row 1. For example, on the identity
            // translate(2, 3) sets m[12] to 2 and m[13] to 3.
            m[12 + column] += x * m[column] + y * m[4 + column];
        }
    }
}
