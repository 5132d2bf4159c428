/*
 * A contract for a node that measures its wrapped content and returns a result.
 */
package unnamed;

/** Node that measures and places the content it wraps. */
public interface MeasuringModifierNode {
    MeasureResultType measure(LayoutMeasureScope scope, MeasurableChild measurable, long constraints);
}
