/*
 * Holds one flag for a layout node's lookahead pass; it is false at start.
 */
package unnamed;

/** The lookahead pass of a layout node; flagged marks its parent data as needing a new read. */
public class SecondaryLayoutDelegate {
    public boolean flagged;
}
