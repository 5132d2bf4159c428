/*
 * Segments link themselves on construction, each new one attaching after prev. Removal is driven
 * by onSlotCleaned, which keeps a cleaned-cell count and a pointer count in one atomic int so that
 * both conditions are tested by a single read. The last segment, whose next is null, is never
 * unlinked.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Segment of a linked list of fixed-size segments, numbered by id. When all its cells have been
 * cleaned and no pointer refers to it any more, it unlinks itself from its neighbours.
 */
public abstract class ChainedSegment implements SegmentNode {
    public final long id;
    public volatile ChainedSegment prev;
    public volatile ChainedSegment next;
    /** Cleaned cells times 2^16 plus the pointers that refer to this segment. */
    private final AtomicInteger cleanedAndPointers;

    public ChainedSegment(long id, ChainedSegment prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.cleanedAndPointers = new AtomicInteger(pointers);
        if (prev != null) {
            prev.next = this;
        }
    }

    public abstract int getSegmentSize();

    @Override
    public abstract void resumeCell(int index, ExecutionContext context);

    public final boolean isRemoved() {
        // True only when the high part equals the segment size and the pointer part is 0; with
        // size 32, the value must be exactly 32 << 16 = 2097152.
        return cleanedAndPointers.get() == getSegmentSize() << 16 && next != null;
    }

    /** Counts one more cleaned cell and unlinks this segment once all of them are cleaned. */
    public final void onSlotCleaned() {
        if (cleanedAndPointers.addAndGet(1 << 16) == getSegmentSize() << 16 && next != null) {
            ChainedSegment before = prev;
            ChainedSegment after = next;
            // after is never null here, since the check above required next != null; before is
            // null only for the first segment.
            after.prev = before;
            if (before != null) {
                before.next = after;
            }
        }
    }
}
