/*
 * Records one value queued at a given sequence in a SharedFlowBuffer together with its
 * TaskDispatcher. release removes that entry from the buffer while holding the buffer's lock.
 */
package unnamed;

public final class RingBufferSlot implements Awaitable {
    public final SharedFlowBuffer buffer;
    public final TaskDispatcher callback;
    public final Object item;
    public final long sequence;

    public RingBufferSlot(SharedFlowBuffer buffer, long seq, Object item, TaskDispatcher cont) {
        this.buffer = buffer;
        this.sequence = seq;
        this.item = item;
        this.callback = cont;
    }

    @Override
    public final void release() {
        SharedFlowBuffer buffer = this.buffer;
        synchronized (buffer) {
            // A sequence below the buffer head has already left the buffer, so nothing is done.
            if (this.sequence >= buffer.head()) {
                Object[] slots = buffer.slots;
                slots.getClass();
                long sequence = this.sequence;
                // Only clear the slot if it still holds this entry.
                if (slots[(int) sequence & slots.length - 1] != this) {
                    return;
                }
                // Masking with length - 1 maps the sequence onto the array: with 8 slots, sequence
                // 10 lands at index 2. That slot is set to NO_VALUE and the tail is then cleaned
                // up.
                FlowBufferOps.setAt(slots, sequence, FlowBufferOps.NO_VALUE);
                buffer.cleanupTail();
                return;
            }
        }
    }
}
