/*
 * A layout node contract: measure takes a scope, one measurable and packed constraints, and
 * canInvalidate defaults to true unless overridden.
 */
package unnamed;

/** A node that measures and places its layout node's content (a layout modifier node). */
public interface DrawModifierNode {
    MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints);

    /** Whether the node is remeasured by itself when its element is updated. */
    default boolean canInvalidate() {
        return true;
    }
}
