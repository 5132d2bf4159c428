/*
 * Pairs a PersistentState owner with a new StateCache built with argument zero.
 */
package unnamed;

public final class DataHolder {
    public DataHolder(PersistentState aOwner) {
        owner = aOwner;
        cache = new StateCache(0);
    }

    public final PersistentState owner;
    public final StateCache cache;
}
