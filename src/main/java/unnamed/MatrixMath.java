/*
 * Provides the identity matrix and an in-place multiply for 16-float matrices.
 */
package unnamed;

/** Products of 4 x 4 matrices stored as 16 floats in row order (see MatrixUtils). */
public final class MatrixMath {
    /** The identity. */
    public static final MatrixValue DEFAULT;

    static {
        float[] identity = new float[16];
        MatrixUtils.reset(identity);
        DEFAULT = new MatrixValue(identity);
    }

    private MatrixMath() {
    }

    /**
     * Puts other before target: target = other x target, so a point is first transformed by
     * other and then by what target held.
     */
    public static void multiply(float[] target, float[] other) {
        // A scratch array is needed because target is read while its product is formed; writing in
        // place would use cells already changed.
        float[] result = new float[16];
        for (int row = 0; row < 4; row++) {
            for (int column = 0; column < 4; column++) {
                float sum = 0f;
                for (int k = 0; k < 4; k++) {
                    // Row of other times column of target: result[r][c] is the sum over k of
                    // other[r][k] * target[k][c].
                    sum += other[row * 4 + k] * target[k * 4 + column];
                }
                result[row * 4 + column] = sum;
            }
        }
        System.arraycopy(result, 0, target, 0, 16);
    }
}
