/*
 * A single-method mapping from one double to another.
 */
package unnamed;

/** A function of one double, such as an easing or color transfer curve. */
public interface DoubleTransform {
    double apply(double input);
}
