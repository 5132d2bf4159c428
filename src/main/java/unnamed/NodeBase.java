package unnamed;

/**
 * A node of a tree of filters.
 */
public interface NodeBase {
}
