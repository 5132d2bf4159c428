/*
 * Links one key-value entry into a doubly linked entry chain and into a separate link pair used
 * for descending walks.
 */
package unnamed;

/**
 * Entry of a linked map that iterators can walk while it changes: next and previous link
 * neighbouring entries; nextLink and headLink are the links walked by the descending iterator.
 */
public class ListNode {
    public final Object key;
    public final Object value;
    public ListNode next;
    public ListNode previous;
    public ListNode nextLink;
    public ListNode headLink;

    public ListNode(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        // Renders as key=value, with a null key or value shown as "null".
        return key + "=" + value;
    }
}
