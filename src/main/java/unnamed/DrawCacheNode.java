/*
 * A contract with one method that begins observation of the node's reads.
 */
package unnamed;

/** A node that caches what it reads from the composition; observe starts watching those reads. */
public interface DrawCacheNode {
    void observe();
}
