/*
 * Mutable record of one full-span item's position.
 */
package unnamed;

/** An item that spans all columns of a staggered grid, by adapter position. */
public class SpanItem {
    public int mPosition;
}
