/*
 * Mutable holder whose list starts empty and may be replaced.
 */
package unnamed;

import java.util.List;

/**
 * Invalidations (scope and instance pairs) waiting for the next composition.
 */
public final class PendingInvalidations {
    public List items = new java.util.ArrayList();
}
