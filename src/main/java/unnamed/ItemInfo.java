/*
 * Mutable record of one pointer change that callers fill field by field; the methods only derive
 * answers from the stored fields.
 */
package unnamed;

/**
 * A pointer's change in one event: its id, position, the value reported for it, whether it is
 * down now (hidden) and was down before (pinned), whether the change was consumed (partial), and
 * the position change since the last event (also as seen by the lookahead pass).
 */
public class ItemInfo {
    public long id;
    public long position;
    public Object value;
    public boolean hidden;
    public boolean pinned;
    public boolean partial;
    public long offset;
    public long lookaheadOffset;

    /** Whether the pointer went down with this change. */
    public boolean isPlaced() {
        // Down now but not before means the press started with this event; down in both means the
        // press is continuing.
        return hidden && !pinned;
    }

    public boolean isPartial() {
        return partial;
    }

    public long measuredOffset(boolean lookahead) {
        // Chooses between the two stored offsets; neither offset is computed here.
        return lookahead ? lookaheadOffset : offset;
    }
}
