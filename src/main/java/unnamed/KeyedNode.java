/*
 * Exposes one accessor, getKey, returning the node's shared kind key.
 */
package unnamed;

/** Node that traversals find by a key shared by all nodes of its kind. */
public interface KeyedNode {
    Object getKey();
}
