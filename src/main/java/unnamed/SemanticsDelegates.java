package unnamed;

/**
 * Readers of the delegated semantics properties, in declaration order: state description,
 * progress range, pane title, live region, focused. Each reads its key from a receiver that holds
 * its properties in a PropertyContainer; a missing property reads as null.
 */
public final class SemanticsDelegates {
    public static final PropertyRef[] delegatedProperties = {
            reader(SemanticsKeys.STATE_DESCRIPTION),
            reader(SemanticsKeys.PROGRESS_BAR_RANGE_INFO),
            reader(SemanticsKeys.PANE_TITLE),
            reader(SemanticsKeys.LIVE_REGION),
            reader(SemanticsKeys.FOCUSED)};

    private SemanticsDelegates() {
    }

    private static PropertyRef reader(SemanticsKey key) {
        return receiver -> ((PropertyContainer) receiver).values.get(key);
    }
}
