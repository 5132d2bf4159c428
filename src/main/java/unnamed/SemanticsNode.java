/*
 * Single-method contract for writing a node's semantics into a property receiver.
 */
package unnamed;

/** Modifier node that publishes semantics properties for its layout node. */
public interface SemanticsNode {
    void applySemantics(SemanticsPropertyReceiver receiver);
}
