/*
 * Three placement states, with an entries collection built once from values() and shared by every
 * caller.
 */
package unnamed;

public enum PlacementState {
    IsPlacedInLookahead,
    IsPlacedInApproach,
    IsNotPlaced;

    private static final EnumCollection ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static EnumCollection getEntries() {
        return ENTRIES;
    }
}
