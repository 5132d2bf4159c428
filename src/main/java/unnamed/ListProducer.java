package unnamed;

/**
 * Gives the list to save for a value, given the save scope.
 */
public interface ListProducer extends BinaryOperation {
}
