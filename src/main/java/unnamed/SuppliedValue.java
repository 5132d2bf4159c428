package unnamed;

/**
 * Value handed out by a supplier.
 */
public interface SuppliedValue {
}
