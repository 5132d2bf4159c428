package unnamed;

/**
 * Function0 under the name some callers use.
 */
public interface NullaryFunction extends Function0 {
}
