/*
 * The two visibility events a view can report, with their entries collection built once from
 * values().
 */
package unnamed;

public enum ViewVisibilityEvent {
    VIEW_APPEAR,
    VIEW_DISAPPEAR;

    private static final EnumCollection ENTRIES =
            EnumEntriesFactory.entriesOf(values());

    public static EnumCollection getEntries() {
        return ENTRIES;
    }
}
