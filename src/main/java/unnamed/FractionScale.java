/*
 * Holds a single bias and compares by exact class and bias. Its subclass for horizontal alignment
 * therefore never equals a vertical one with the same bias.
 */
package unnamed;

/** Vertical alignment by a bias from -1 (top) through 0 (centre) to 1 (bottom). */
public class FractionScale {
    public final float bias;

    public FractionScale(float bias) {
        this.bias = bias;
    }

    @Override
    public boolean equals(Object other) {
        // Because classes are compared with getClass, FractionScale(0) and FractionScaleSingle(0)
        // are not equal, even though both hold the same bias.
        return other != null && other.getClass() == getClass() && ((FractionScale) other).bias == bias;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(bias);
    }

    @Override
    public String toString() {
        return "Vertical(bias=" + bias + ')';
    }
}
