package unnamed;

/**
 * Function of two arguments; the two-argument invoke comes from BinaryOperation.
 */
public interface Function2 extends BinaryOperation {
}
