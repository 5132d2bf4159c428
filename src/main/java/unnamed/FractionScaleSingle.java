/*
 * Reuses FractionScale's bias, equality and hash, changing only the label toString prints.
 */
package unnamed;

/**
 * Horizontal alignment by a bias from -1 (start) through 0 (centre) to 1 (end); see FractionScale,
 * whose bias it shares.
 */
public class FractionScaleSingle extends FractionScale {
    public FractionScaleSingle(float bias) {
        super(bias);
    }

    @Override
    public String toString() {
        return "Horizontal(bias=" + bias + ')';
    }
}
