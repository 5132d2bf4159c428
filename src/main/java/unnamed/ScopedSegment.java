/*
 * PairHolder subclass that passes a OneArgFunction and a ComposerContent straight to its parent
 * constructor.
 */
package unnamed;

public final class ScopedSegment extends PairHolder {
    public ScopedSegment(OneArgFunction actionFunction3, ComposerContent composableContent2) {
        super(actionFunction3, composableContent2);
    }
}
