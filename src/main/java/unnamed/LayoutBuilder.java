/*
 * Public mutable fields only; nothing here is validated or copied.
 */
package unnamed;

/** Collects the parts of a layout snapshot, which takes them over. */
public class LayoutBuilder {
    public int width, height, count, limit, padding;
    public int[] offsets;
    public Tile[] tiles;
    public Label[] labels;
}
