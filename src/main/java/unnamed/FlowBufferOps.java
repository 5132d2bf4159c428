/*
 * Shared marker and slot arithmetic for a ring buffer indexed by long sequence numbers.
 */
package unnamed;

/**
 * Access to a shared flow's ring buffer; NO_VALUE marks an emptied slot.
 */
public final class FlowBufferOps {
    public static final PlayCoreLogger NO_VALUE = new PlayCoreLogger("NO_VALUE", (byte) 9, false);

    private FlowBufferOps() {
    }

    /** Stores value in the slot of sequence number index; slots has a power-of-two length. */
    public static void setAt(Object[] slots, long index, Object value) {
        // The mask keeps the low bits: length 8 and index 13 give slot 5.
        slots[(int) index & (slots.length - 1)] = value;
    }
}
