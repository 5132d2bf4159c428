/*
 * Adds no behaviour; its one constructor hands the applier straight to ComposerImpl.
 */
package unnamed;

/**
 * ComposerImpl under the short names the animation code uses.
 */
public abstract class AnimationComposer extends ComposerImpl {
    public AnimationComposer(ListWriter applier) {
        super(applier);
    }
}
