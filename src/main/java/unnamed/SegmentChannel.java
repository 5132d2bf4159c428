/*
 * Callback that frees a channel cell by its index counted across all segments.
 */
package unnamed;

/**
 * Channel whose cells live in segments: releaseCell frees the cell with the given global index.
 */
public interface SegmentChannel {
    void releaseCell(long index);
}
