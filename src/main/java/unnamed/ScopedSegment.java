package unnamed;

public final class ScopedSegment extends PairHolder {
    /**
     * Holds the two parts unchanged; all behaviour comes from PairHolder.
     */
    public ScopedSegment(ActionFunction3 actionFunction3, ComposableContent2 composableContent2) {
        super(actionFunction3, composableContent2);
    }
}
