/*
 * Mutable state with one shared field, children; otherwise it exists for the interfaces it
 * implements.
 */
package unnamed;

/**
 * State that composable code and waiting jobs are handed: for a composition it is the composer
 * (ComposerImpl); for a job that is finishing, children is the list of its child nodes, which the
 * job closes once it stops waiting for them.
 */
public class ContinuationState implements ComposeContext, p00, ComposerRef {
    public CoroutineNode children;
}
