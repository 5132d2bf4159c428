/*
 * Left null, the child falls back to the box's alignment.
 */
package unnamed;

/** Parent data of a box child: its own alignment, which wins over the box's when set. */
public class AlignmentHolder {
    public PackedAlignment alignment;
}
