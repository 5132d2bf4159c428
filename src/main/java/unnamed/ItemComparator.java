/*
 * Comparator that ranks queue items by their key's position in an ItemSource, with kind choosing
 * the direction.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders queue items by the index of their key in source: kinds 0 and 1 ascending, kinds 2 and 3
 * descending.
 */
public final class ItemComparator implements Comparator {
    public final ItemSource source;
    public final byte kind;

    public ItemComparator(ItemSource source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        int a = source.indexOf(((QueueItem) first).key);
        int b = source.indexOf(((QueueItem) second).key);
        // Example: indices 3 and 5 give -1 for kind 0 and 1 for kind 2. A missing key gives -1, so
        // it sorts first ascending and last descending.
        return kind < 2 ? Integer.compare(a, b) : Integer.compare(b, a);
    }
}
