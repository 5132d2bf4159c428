/*
 * Implements one segment of a segmented channel, storing each cell as two adjacent
 * AtomicReferenceArray entries: the element at 2*i and the state at 2*i+1. resumeCell decodes
 * which side an index refers to and swaps a waiting state for that side's cancelled marker using
 * casSlot. It then clears the element and calls onCellCompleted, which can release the cell's
 * channel-wide index on the owning SegmentChannel. getState, setState and setElement are the plain
 * accessors around those steps.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment extends ChainedSegment {
    public final SegmentChannel channel;
    public final AtomicReferenceArray slots;

    public ChannelSegment(long id, ChannelSegment channelSegment, SegmentChannel segmentChannel, int i) {
        super(id, channelSegment, i);
        this.channel = segmentChannel;
        // Two entries per cell, so the array is twice SEGMENT_SIZE: even indexes hold elements and
        // odd indexes hold states.
        this.slots = new AtomicReferenceArray(ChannelStates.SEGMENT_SIZE * 2);
    }

    @Override
    public final int getSegmentSize() {
        return ChannelStates.SEGMENT_SIZE;
    }

    @Override
    public final void resumeCell(int i, ExecutionContext executionContext) {
        Object state;
        // Indexes from SEGMENT_SIZE upward select the send side and are shifted back into cell
        // range; with a segment size of 32, index 35 addresses cell 3 with z true.
        boolean z = i >= ChannelStates.SEGMENT_SIZE;
        if (z) {
            i -= ChannelStates.SEGMENT_SIZE;
        }
        int i2 = i * 2;
        this.slots.get(i2);
        // Spins until the state settles: RESUMING_RECEIVER and RESUMING_BUFFER fall through to
        // another read, and a lost CAS also loops.
        while (true) {
            state = getState(i);
            if (!(state instanceof Waiter) && !(state instanceof IndexedWaiter)) {
                // The cell is already cancelled, so only the stored element is dropped and no
                // completion callback runs.
                if (state == ChannelStates.CANCELLED_SEND || state == ChannelStates.CANCELLED_RECEIVE) {
                    setElement(i, null);
                    if (z) {
                        this.channel.getClass();
                        return;
                    }
                    return;
                } else if (state != ChannelStates.RESUMING_RECEIVER && state != ChannelStates.RESUMING_BUFFER) {
                    // Terminal states need no work; any other state is passed to
                    // ExceptionThrowers.unexpectedState.
                    if (state == ChannelStates.POISONED || state == ChannelStates.DONE || state == ChannelStates.CLOSED) {
                        return;
                    }
                    ExceptionThrowers.unexpectedState(state, "unexpected state: ");
                    return;
                }
            } else if (casSlot(i, state, z ? ChannelStates.CANCELLED_SEND : ChannelStates.CANCELLED_RECEIVE)) {
                setElement(i, null);
                // The flag passed is !z, so only a receive-side cancellation releases the cell
                // index on the channel.
                onCellCompleted(i, !z);
                if (z) {
                    this.channel.getClass();
                    return;
                }
                return;
            }
        }
    }

    /**
     * Retries compareAndSet on the state entry while it still holds the expected object. Returns
     * false as soon as a different value is seen.
     */
    public final boolean casSlot(int i, Object obj, Object obj2) {
        int i2 = (i * 2) + 1;
        AtomicReferenceArray atomicReferenceArray;
        do {
            atomicReferenceArray = this.slots;
            if (atomicReferenceArray.compareAndSet(i2, obj, obj2)) {
                return true;
            }
        } while (atomicReferenceArray.get(i2) == obj);
        return false;
    }

    public final Object getState(int i) {
        return this.slots.get((i * 2) + 1);
    }

    /**
     * When the flag is true, releases the channel-wide index, which is id times SEGMENT_SIZE plus
     * i (id 2, size 32, cell 5 gives 69). onSlotCleaned runs in either case.
     */
    public final void onCellCompleted(int i, boolean z) {
        if (z) {
            this.channel.getClass();
            this.channel.releaseCell((this.id * ChannelStates.SEGMENT_SIZE) + i);
        }
        onSlotCleaned();
    }

    public final void setElement(int i, Object obj) {
        this.slots.set(i * 2, obj);
    }

    public final void setState(int i, Object obj) {
        this.slots.set((i * 2) + 1, obj);
    }
}
