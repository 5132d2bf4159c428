/*
 * Walks the nodes of an IterableEntryMap from start along next links and returns the nodes
 * themselves. isFirst means iteration has not started yet.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator extends NodeIteratorBase implements Iterator {
  public ListNode current;
  public final IterableEntryMap head;
  public boolean isFirst;

  public LinkedNodeIterator(IterableEntryMap head) {
    super();
    this.head = head;
    this.isFirst = true;
  }

  @Override public final void nodeRemoved(ListNode node) {
    // When the current node is removed, current steps back to its previous node, so the next call
    // follows that node's next link. With no previous node, iteration restarts at start.
    if (node == current) {
      this.current = current.previous;
      this.isFirst = current == null;
    }
  }

  @Override public final boolean hasNext() {
    if (isFirst) {
      return head.start != null;
    } else {
      return current != null && current.next != null;
    }
  }

  @Override public final Object next() {
    if (isFirst) {
      isFirst = false;
      current = head.start;
    } else {
      current = (current != null) ? current.next : null;
    }

    return current;
  }
}
