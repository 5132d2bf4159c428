/*
 * Adds only a covariant newVector, which returns a VectorValue of the same size, so vectors made
 * from it keep this subclass.
 */
package unnamed;

/** An animation vector under the name that the duration-based specs use; see AnimVector. */
public class VectorValue extends AnimVector {
    public VectorValue(int size) {
        super(size);
    }

    public VectorValue(float... values) {
        super(values);
    }

    @Override
    public VectorValue newVector() {
        return new VectorValue(size());
    }
}
