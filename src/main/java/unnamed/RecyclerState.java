/*
 * A plain mutable holder of two counters that a layout pass reads and writes.
 */
package unnamed;

/** State of a list's layout pass: the item count and c, the invisible items deleted since the last layout. */
public class RecyclerState {
    public int itemCount;
    public int c;
}
