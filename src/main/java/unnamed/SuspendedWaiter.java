/*
 * Implementers keep the given segment and index so that a later cancellation can find and clear
 * that cell.
 */
package unnamed;

/**
 * Waiter that can be told which segment cell it waits in, so that cancelling it cleans the cell.
 */
public interface SuspendedWaiter {
    void onCancellation(SegmentNode segment, int index);
}
