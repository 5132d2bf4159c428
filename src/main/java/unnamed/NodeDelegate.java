/*
 * Answers alignment queries for the wrapped coordinator by looking the key up in its latest
 * measure result.
 */
package unnamed;

/**
 * Lookahead pass of an inner coordinator: an alignment line's position is read from the
 * coordinator's last measure result, Integer.MIN_VALUE when the line has none.
 */
public class NodeDelegate extends BaseNodeDelegate {
    public final ModifierWrapper coordinator;

    public NodeDelegate(ModifierWrapper coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public int calculateAlignment(AlignmentKey alignmentKey) {
        MeasureResult result = coordinator.measureResult;
        // A coordinator with no measure result yet, a key missing from alignmentLines, or a
        // non-Integer value all give Integer.MIN_VALUE. A map {key: 12} gives 12, and an empty map
        // gives Integer.MIN_VALUE.
        Object value = result == null ? null : result.alignmentLines.get(alignmentKey);
        return value instanceof Integer ? (Integer) value : Integer.MIN_VALUE;
    }
}
