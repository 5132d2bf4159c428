/*
 * Gives traversals a single Object key to match nodes on.
 */
package unnamed;

/** Node that traversals find by its key (getProviderName). */
public interface TraversableNode {
    Object getProviderName();
}
