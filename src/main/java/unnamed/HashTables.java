/*
 * Built with capacity 0, so it owns no slot arrays.
 */
package unnamed;

/** Shared empty hash set; it must not be changed. */
public final class HashTables {
    private HashTables() {
    }

    public static final HashTable EMPTY = new HashTable(0);
}
