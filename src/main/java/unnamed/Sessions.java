/*
 * Helpers for applying a mutable snapshot. The lock is the same object as IdGenerator's lock, so
 * both guard the same state. checkValid delegates the open-id check, and buildMergeMap walks the
 * snapshot's modified set to find states changed both here and in the parent.
 */
package unnamed;

import java.util.HashMap;

/**
 * Shared steps of applying mutable snapshots; lock is the snapshot lock.
 */
public final class Sessions {
    public static final Object lock = IdGenerator.lock;

    private Sessions() {
    }

    /** Throws unless the snapshot's id is still open. */
    public static void checkValid(ScopeBase snapshot) {
        IdGenerator.checkOpen(snapshot);
    }

    /**
     * For each state the snapshot wrote that a snapshot at parentId (with parentInvalid) reads in
     * another version than the snapshot started from, the merge of the three versions, keyed by
     * that version; null when there is none.
     */
    public static HashMap buildMergeMap(long parentId, MutableSession snapshot, Envelope parentInvalid) {
        ModifiedSet changes = snapshot.modified;
        // A snapshot that wrote nothing needs no merges.
        if (changes == null) {
            return null;
        }
        HashMap<Object, Object> merges = null;
        // Goes over the raw slots; isFull skips the empty and deleted ones.
        for (int i = 0; i < changes.capacity; i++) {
            if (!changes.isFull(i)) {
                continue;
            }
            WritableState state = (WritableState) changes.elements[i];
            StateRecord first = state.getFirstRecord();
            // current is the record visible at parentId; previous is the record readable in this
            // snapshot.
            StateRecord current = ScopeBase.readable(first, parentId, parentInvalid);
            StateRecord previous = snapshot.readable(first);
            // A null current, or one identical to previous, means the parent saw no other change,
            // so the state gets no entry.
            if (current != null && current != previous) {
                // The third argument is the record readable at the snapshot's own id with no ids
                // invalid.
                StateRecord merged = state.mergeRecords(previous, current, ScopeBase.readable(first, snapshot.id, Envelope.EMPTY));
                // A null merge result leaves this state out of the map.
                if (merged != null) {
                    // The map is created only when first needed, so the method returns null when
                    // no state needed merging.
                    if (merges == null) {
                        merges = new HashMap<>();
                    }
                    merges.put(current, merged);
                }
            }
        }
        return merges;
    }
}
