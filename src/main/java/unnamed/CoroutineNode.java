/*
 * A node of a circular doubly linked list whose head is itself a CoroutineNode. Adding happens
 * under the head's lock. Removal swaps _next for a ChildHandleHolder by compare-and-swap, then
 * repairs the neighbours' links, and correctPrevious steps back over removed nodes.
 */
package unnamed;

import sun.misc.Unsafe;

/**
 * Node of a doubly linked list that nodes leave by marking their next link as removed (a
 * ChildHandleHolder) before they are unlinked, so that concurrent walkers skip them. A fresh node
 * links to itself. element is the child item that a focus node was made for.
 */
public class CoroutineNode extends ModifierNodeBase {
    public static final long NEXT_OFFSET;
    public static final long PREV_OFFSET;
    public static final long REMOVED_REF_OFFSET;

    static {
        Unsafe unsafe = UnsafeHolder.UNSAFE;
        try {
            // These names must match the declared fields exactly; renaming a field makes class
            // loading fail with ExceptionInInitializerError.
            NEXT_OFFSET = unsafe.objectFieldOffset(CoroutineNode.class.getDeclaredField("_next"));
            PREV_OFFSET = unsafe.objectFieldOffset(CoroutineNode.class.getDeclaredField("_prev"));
            REMOVED_REF_OFFSET = unsafe.objectFieldOffset(CoroutineNode.class.getDeclaredField("_removedRef"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Both links start at the node itself, so a lone node or an empty head forms a ring of one.
     */
    volatile Object _next = this;
    volatile Object _prev = this;
    volatile Object _removedRef;
    public ChildItem element;
    /** Set when the list headed by this node was closed: nodes of its forbidden kind are refused. */
    public volatile ClosedMarker closedBy;

    /** The next node, or a ChildHandleHolder when this node has been removed. */
    public final Object getNext() {
        return _next;
    }

    public final boolean isRemoved() {
        return _next instanceof ChildHandleHolder;
    }

    /** Adds node after this one, which acts as the list head. */
    public final void addLast(CoroutineNode node) {
        synchronized (this) {
            // The head's _prev is the last node, so the new node goes between it and the head and
            // is reached last when walking next from the head.
            CoroutineNode last = (CoroutineNode) _prev;
            node._prev = last;
            node._next = this;
            last._next = node;
            _prev = node;
        }
    }

    /**
     * Finds the nearest previous node that is not removed, links it to this node and returns it.
     */
    public final CoroutineNode correctPrevious() {
        CoroutineNode prev = (CoroutineNode) _prev;
        while (prev.isRemoved()) {
            prev = (CoroutineNode) prev._prev;
        }
        _prev = prev;
        // prev may have been marked removed after the loop checked it; it is then returned without
        // touching its links.
        if (prev._next instanceof ChildHandleHolder) {
            return prev;
        }
        Object prevNext = prev._next;
        // A removed node still sitting between prev and this is skipped by pointing prev straight
        // at this.
        if (prevNext != this && prevNext instanceof CoroutineNode && ((CoroutineNode) prevNext).isRemoved()) {
            prev._next = this;
        }
        return prev;
    }

    /** Closes the list headed by this node for nodes of forbiddenKind (the marker says the same). */
    public final void close(ClosedMarker marker, int forbiddenKind) {
        // Keeps the marker with the highest forbiddenKind: closing with 2 and then 1 leaves the
        // first marker in place.
        if (closedBy == null || closedBy.forbiddenKind < forbiddenKind) {
            closedBy = marker;
        }
    }

    /** Marks this node removed and unlinks it; called when the node has done its work. */
    public void notifyCompletion() {
        Object next = _next;
        // Nothing to do when the node is already removed or links only to itself.
        if (next instanceof ChildHandleHolder || next == this) {
            return;
        }
        ChildHandleHolder removed = new ChildHandleHolder((CoroutineNode) next);
        // Only the thread whose swap succeeds unlinks the node; if the swap fails, nothing is
        // changed.
        if (UnsafeHolder.UNSAFE.compareAndSwapObject(this, NEXT_OFFSET, next, removed)) {
            CoroutineNode prev = (CoroutineNode) _prev;
            // prev skips past this node, then next repairs its own back link through
            // correctPrevious.
            prev._next = next;
            ((CoroutineNode) next).correctPrevious();
        }
    }
}
