/*
 * Read-only view giving a NodeScope and group indices looked up by NodeKey.
 */
package unnamed;

/** The slot table a composition writes, as its change applier sees it. */
public interface CompositionSlotTable {
    NodeScope getScope();

    /** Index of the group of key in the table. */
    int indexOf(NodeKey key);
}
