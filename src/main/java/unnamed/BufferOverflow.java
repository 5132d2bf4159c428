/*
 * Three enum constants whose entry collection is built once from values() and returned by
 * getEntries().
 */
package unnamed;

public enum BufferOverflow {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST;

    private static final EnumCollection ENTRIES = EnumEntriesFactory.create(values());

    public static EnumCollection getEntries() {
        return ENTRIES;
    }
}
