package unnamed;

/**
 * Function1 under the name some callers use.
 */
public interface UnaryFunction extends Function1 {
}
