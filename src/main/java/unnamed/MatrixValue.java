/*
 * Wraps a 16-float row-order matrix, keeping the given array itself rather than a copy.
 */
package unnamed;

/** A 4 x 4 transformation matrix, its 16 values in row order (translation in 12 and 13). */
public final class MatrixValue {
    public final float[] values;

    public MatrixValue(float[] values) {
        this.values = values;
    }
}
