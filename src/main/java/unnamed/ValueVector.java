/*
 * Adds only a covariant newVector, which makes a ValueVector of the same size, so vectors made
 * from it stay ValueVector rather than plain AnimVector.
 */
package unnamed;

/** An animation vector as the converters of value pairs produce it; see AnimVector. */
public class ValueVector extends AnimVector {
    public ValueVector(int size) {
        super(size);
    }

    public ValueVector(float... values) {
        super(values);
    }

    @Override
    public ValueVector newVector() {
        return new ValueVector(size());
    }
}
