/*
 * A three-valued switch state, with its constants given out as one EnumCollection built once and
 * cached.
 */
package unnamed;

public enum OnOffState {
    On,
    Off,
    Indeterminate;

    public static EnumCollection getEntries() {
        return ENTRIES;
    }

    private static final EnumCollection ENTRIES = EnumEntriesFactory.entriesOf(values());
}
