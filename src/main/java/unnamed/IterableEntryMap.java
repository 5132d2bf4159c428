/*
 * Keeps the first and last nodes plus a size counter, and delegates iteration to a
 * LinkedNodeIterator over this map.
 */
package unnamed;

/**
 * Linked map whose first entry is start; iteration follows ListNode.next.
 */
public class IterableEntryMap implements Iterable {
    public ListNode start;
    public ListNode end;
    public int size;

    @Override
    public java.util.Iterator iterator() {
        return new LinkedNodeIterator(this);
    }
}
