/*
 * Tests recurrence date items against a 64-bit mask: an item matches only when it is an indexed
 * item whose bit index selects a set bit of the mask.
 */
package unnamed;

public final class BitMaskPredicate implements RecurrenceDatePredicate {
    private static final long serialVersionUID = 5028303473420393470L;
    final long bitField;

    // Matches indexed items whose index bit is set in the mask.
    public boolean apply(RecurrenceDateItem item2) {
        if (item2 instanceof IndexedItem) {
            IndexedItem indexedItem = (IndexedItem) item2;
            // Java uses only the low six bits of a long shift count, so index 3 tests mask bit 3
            // and index 64 wraps to bit 0.
            if ((1L << indexedItem.bitIndex() & bitField) != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean apply(Object o) {
        // A non-item argument fails the cast; null passes it and returns false.
        return apply((RecurrenceDateItem) o);
    }

    public BitMaskPredicate(long bitField) {
        this.bitField = bitField;
    }
}
