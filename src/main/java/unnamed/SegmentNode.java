/*
 * Contract for segments whose cells are resumed by their local index within a context.
 */
package unnamed;

/**
 * Segment of cells that a suspended waiter sits in; when the waiter is cancelled its cell is
 * resumed as cancelled.
 */
public interface SegmentNode {
    void resumeCell(int index, ExecutionContext context);
}
