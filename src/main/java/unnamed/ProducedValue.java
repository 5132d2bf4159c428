package unnamed;

/**
 * Value produced by a supplier.
 */
public interface ProducedValue {
}
