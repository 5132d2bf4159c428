package unnamed;

/**
 * One-argument function.
 */
public interface UnaryOperation extends Function1 {
}
