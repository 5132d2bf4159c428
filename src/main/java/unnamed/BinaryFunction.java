package unnamed;

/**
 * Function2 under the name some callers use.
 */
public interface BinaryFunction extends Function2 {
}
