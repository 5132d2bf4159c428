/*
 * Pinned ids sit in a list whose index is the handle: pin fills the first freed slot, release
 * empties one, lowest scans the live ones.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Pins of snapshot ids: while an id is pinned, records that snapshot may read are kept.
 */
public final class IdState {
    private final ArrayList<Long> pinned = new ArrayList<>();

    /** Pins id and gives the handle to release it with. */
    public int pin(long id) {
        // Reusing a null slot keeps handles small; e.g. pin(5)=0, pin(7)=1, release(0), pin(9)=0.
        int handle = pinned.indexOf(null);
        if (handle < 0) {
            pinned.add(id);
            return pinned.size() - 1;
        }
        pinned.set(handle, id);
        return handle;
    }

    public void release(int handle) {
        if (handle >= 0 && handle < pinned.size()) {
            // Nulls instead of removing, so other handles keep their indices; out-of-range handles
            // are ignored.
            pinned.set(handle, null);
        }
    }

    /** The lowest pinned id, or fallback when none is pinned. */
    public long lowest(long fallback) {
        // Fallback caps the result: pins 5 and 7 give 5 for fallback 10 but 3 for fallback 3.
        long lowest = fallback;
        for (Long id : pinned) {
            if (id != null && id < lowest) {
                lowest = id;
            }
        }
        return lowest;
    }
}
