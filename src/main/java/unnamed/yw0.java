package unnamed;

/**
 * ComposerImpl under the short names the animation code uses.
 */
public abstract class yw0 extends ComposerImpl {
    public yw0(ListWriter applier) {
        super(applier);
    }
}
