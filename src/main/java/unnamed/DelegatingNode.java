/*
 * Keeps z as a copy of the node's first delegate.
 */
package unnamed;

/**
 * AggregatingModifierNode under its short name: z is the first delegate, and the delegates are
 * linked through f.
 */
public class DelegatingNode extends AggregatingModifierNode {
    public ChainedModifierNode z;

    @Override
    protected void onDelegatesChanged() {
        // Refreshed on each delegate change, so z follows child.
        z = child;
    }
}
