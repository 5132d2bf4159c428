package unnamed;

/**
 * Factory of the node that a layout composable emits.
 */
public interface KeyType extends Function0 {
}
