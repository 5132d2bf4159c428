/*
 * Interface with all-default methods, so an implementer may override only the ones it needs.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Receives the list read for one entry of a batch read (one demo calendar, say): {@link #a} and
 * {@link #setItems} hand over the list, {@link #onSessionFailed} tells that the read failed.
 * Implementers that take part in batch reads override all three; the defaults pass a list on to
 * setItems and keep nothing.
 */
public interface ListTarget {
    /**
     * Defaults to setItems, so an implementer overriding only setItems still gets lists handed
     * through a.
     */
    default void a(ArrayList list) {
        setItems(list);
    }

    default void setItems(ArrayList list) {
    }

    /**
     * Ignores the failure by default.
     */
    default void onSessionFailed(int sessionId) {
    }
}
