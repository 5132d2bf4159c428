/*
 * Subclass that adds nothing and passes the composer to ScopeUpdateRecord.
 */
package unnamed;

/**
 * ScopeUpdateRecord as the composer hands it out.
 */
public class RecomposeScopeImpl extends ScopeUpdateRecord {
    public RecomposeScopeImpl(ComposerImpl composer) {
        super(composer);
    }
}
