package unnamed;

/**
 * Reference to a node kept with saved node state.
 */
public class NodeRef {
}
