/*
 * Tests date items against a 64-bit mask: an IndexedItem matches when the bit at its getIndex
 * value, which is its minute, is set in bitField. The Object overload casts and delegates, so both
 * entry points agree.
 */
package unnamed;

/**
 * Matches items whose index has its bit set in bitField.
 */
public final class IndexBitMaskPredicate implements RecurrenceDatePredicate {
    private static final long serialVersionUID = 4109739845053177924L;

    /**
     * Set once in the constructor; for minutes 0-59 only bits 0-59 are tested, e.g. minute 30
     * tests 1L << 30.
     */
    final long bitField;

    public IndexBitMaskPredicate(
        final long bitField
    ) {
        super();
        this.bitField = bitField;
    }

    public final boolean apply(
        final RecurrenceDateItem item
    ) {
        final boolean value;

        if (item instanceof IndexedItem) {
            final IndexedItem indexedItem = (IndexedItem) item;
            // A bitField of 5 (binary 101) matches indices 0 and 2. Java masks a long shift to
            // 0..63, so index 64 tests bit 0 again.
            value = (1L << indexedItem.getIndex() & bitField) != 0L;

        } else {
            // Items without an index never match.
            value = false;
        }

        return value;
    }

    @Override
    public boolean apply(
        final Object object
    ) {
        // A non-RecurrenceDateItem argument throws ClassCastException.
        return apply((RecurrenceDateItem) object);
    }
}
