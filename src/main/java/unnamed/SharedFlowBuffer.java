/*
 * head is the sequence number of the oldest value and size is the count. A value with sequence n
 * lives at slot n masked by slots.length - 1, which is how cleanupTail indexes. tryEmit and
 * cleanupTail hold the monitor, and emit wraps tryEmit.
 */
package unnamed;

/**
 * Buffer of a shared flow: a ring of slots holding the values with sequence numbers head() to
 * head() + size - 1. A value emitted into a full buffer drops the oldest one or itself, by the
 * overflow policy; a SUSPEND buffer refuses it, since nothing here takes values out to make room.
 */
public final class SharedFlowBuffer {
    public final int replay;
    public final int bufferCapacity;
    public final OverflowPolicy policy;
    public Object[] slots;
    private long head;
    private int size;

    public SharedFlowBuffer(int replay, int extraCapacity, OverflowPolicy policy) {
        this.replay = replay;
        this.bufferCapacity = replay + extraCapacity;
        this.policy = policy;
        // The smallest power of two at least bufferCapacity, and never below 2, so masking by
        // length - 1 works. For example, capacity 5 gives highestOneBit(9) = 8, and capacity 0
        // gives 2.
        this.slots = new Object[Math.max(2, Integer.highestOneBit(Math.max(bufferCapacity, 1) * 2 - 1))];
    }

    public synchronized long head() {
        return head;
    }

    public synchronized boolean tryEmit(Object value) {
        if (size == bufferCapacity) {
            // A zero-capacity buffer stores nothing: the value counts as emitted unless the policy
            // is SUSPEND. DROP_LATEST discards the new value and still reports success.
            if (policy == OverflowPolicy.DROP_LATEST || bufferCapacity == 0) {
                return policy != OverflowPolicy.SUSPEND;
            }
            if (policy == OverflowPolicy.SUSPEND) {
                return false;
            }
            // Any other policy clears the oldest slot and advances head so the new value fits.
            FlowBufferOps.setAt(slots, head++, null);
            size--;
        }
        // Writes at sequence head + size, then grows size.
        FlowBufferOps.setAt(slots, head + size++, value);
        return true;
    }

    /** Emits value; with the drop policies this never suspends. */
    public Object emit(Object value, Continuation continuation) {
        if (!tryEmit(value)) {
            throw new IllegalStateException("Shared flow buffer is full");
        }
        return Unit.INSTANCE;
    }

    /** Drops emptied slots (NO_VALUE) from the end of the buffer. */
    public synchronized void cleanupTail() {
        // Stops at the first trailing slot that holds a real value; an empty buffer stops at once.
        while (size > 0 && slots[(int) (head + size - 1) & (slots.length - 1)] == FlowBufferOps.NO_VALUE) {
            // Clears the slot to null as size shrinks.
            FlowBufferOps.setAt(slots, head + --size, null);
        }
    }
}
