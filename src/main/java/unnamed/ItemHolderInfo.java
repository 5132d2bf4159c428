/*
 * Four public bounds fields, all zero until a caller fills them in.
 */
package unnamed;

/** Bounds of an item view before or after a layout, as the item animator needs them. */
public class ItemHolderInfo {
    public int left, top, right, bottom;
}
