/*
 * Holds one shared key per semantics property; SemanticsDelegates reads a property by passing one
 * of these keys to the values map of a PropertyContainer.
 */
package unnamed;

/** The semantics property keys that nodes publish. */
public final class SemanticsKeys {
    public static final SemanticsKey FOCUSED = new SemanticsKey("Focused");
    public static final SemanticsKey SHAPE = new SemanticsKey("Shape");
    public static final SemanticsKey STATE_DESCRIPTION = new SemanticsKey("StateDescription");
    public static final SemanticsKey PROGRESS_BAR_RANGE_INFO = new SemanticsKey("ProgressBarRangeInfo");
    public static final SemanticsKey PANE_TITLE = new SemanticsKey("PaneTitle");
    public static final SemanticsKey LIVE_REGION = new SemanticsKey("LiveRegion");

    /**
     * Private so that no instances are made; only the constants are used.
     */
    private SemanticsKeys() {
    }
}
