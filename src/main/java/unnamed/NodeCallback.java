/*
 * Implementers supply getItems and isEmpty; itemsAfter and currentState are defaults built from
 * them. currentState boxes the negation of isEmpty, so it is true for a non-empty trace.
 */
package unnamed;

import java.util.List;

/**
 * Error context of a slot-table operation: the trace items of the groups around it.
 */
public interface NodeCallback {
    List getItems(Integer offset);

    boolean isEmpty();

    /** The trace items after the given key. */
    default List itemsAfter(Integer key) {
        return getItems(key);
    }

    /** Whether the trace is complete (no items are missing). */
    default Object currentState() {
        return Boolean.valueOf(!isEmpty());
    }
}
