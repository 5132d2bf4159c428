/*
 * Single-method interface for a colour space transfer curve, so it can be given as a lambda.
 */
package unnamed;

/** A transfer function of a colour space: maps one component value to another. */
public interface TransferFunction {
    double a(double value);
}
