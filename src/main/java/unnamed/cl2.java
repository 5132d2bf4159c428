package unnamed;

/**
 * ScopeUpdateRecord as the composer hands it out.
 */
public class cl2 extends ScopeUpdateRecord {
    public cl2(ComposerImpl composer) {
        super(composer);
    }
}
