/*
 * Adds nothing to AnimationComposer; its only constructor passes the applier straight through.
 */
package unnamed;

/**
 * The composer to create: ComposerImpl under the names the layout content uses.
 */
public class ComposeRecorder extends AnimationComposer {
    public ComposeRecorder(ListWriter applier) {
        super(applier);
    }
}
