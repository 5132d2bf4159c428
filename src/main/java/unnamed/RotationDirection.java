/*
 * Two rotation directions. getEntries returns one EnumCollection built once from values() and
 * shared by every caller.
 */
package unnamed;

public enum RotationDirection {
    CounterClockwise,
    Clockwise;

    private static final EnumCollection ENTRIES = EnumEntriesFactory.fromValues(RotationDirection.values());

    public static EnumCollection getEntries() {
        return ENTRIES;
    }
}
