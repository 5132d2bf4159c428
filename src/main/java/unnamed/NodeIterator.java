/*
 * Walks a chain of ListNodes through nextLink, ending after it returns the head node. unlinkNode
 * keeps the cursor and the head valid while nodes are removed during iteration.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends NodeIteratorBase implements Iterator {
    public ListNode next;
    public ListNode head;

    @Override
    public boolean hasNext() {
        return next != null;
    }

    @Override
    public Object next() {
        ListNode returned = next;
        ListNode ownerHead = this.head;
        // The walk stops after the head has been returned, or at once if there is no head; next()
        // does not check hasNext, so calling it when exhausted returns null.
        next = (returned != ownerHead && ownerHead != null) ? returned.nextLink : null;
        return returned;
    }

    @Override
    public void unlinkNode(ListNode value) {
        ListNode ownerHead = this.head;
        // Removing the only remaining node, which is both head and cursor, ends iteration by
        // clearing both.
        if (ownerHead == value && value == next) {
            next = null;
            ownerHead = null;
            head = null;
        }
        // A removed head is replaced by its headLink.
        if (ownerHead == value) {
            ownerHead = ownerHead.headLink;
            head = ownerHead;
        }
        ListNode current = next;
        // If the node about to be returned is removed, the cursor skips past it, or ends if that
        // node was the head.
        if (current == value) {
            if (current != ownerHead && ownerHead != null) {
                next = current.nextLink;
            } else {
                next = null;
            }
        }
    }
}
