/*
 * Contract for nodes that write semantics into a sink; isAutoFocusable is true unless a node
 * overrides it.
 */
package unnamed;

/** Node that publishes semantics properties into a sink when its semantics are collected. */
public interface SemanticsProvider {
    void onSemantics(SemanticsSink sink);

    /** Whether the node's semantics are recollected whenever the node is updated. */
    default boolean isAutoFocusable() {
        return true;
    }
}
