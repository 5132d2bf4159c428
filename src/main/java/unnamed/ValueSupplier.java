package unnamed;

/**
 * Function that gives the default value of a composition local.
 */
public interface ValueSupplier extends Function0 {
}
