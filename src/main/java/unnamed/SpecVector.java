/*
 * AnimVector subclass whose fresh vectors keep the SpecVector type.
 */
package unnamed;

/** An animation vector under the name that the duration-based specs use; see AnimVector. */
public class SpecVector extends AnimVector {
    public SpecVector(int size) {
        super(size);
    }

    public SpecVector(float... values) {
        super(values);
    }

    /**
     * Built only from size(); the current values are not passed along.
     */
    @Override
    public SpecVector newVector() {
        return new SpecVector(size());
    }
}
