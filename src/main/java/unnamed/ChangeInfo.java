/*
 * Only a record: a and b can be reassigned or cleared after construction, while the four
 * coordinates stay fixed.
 */
package unnamed;

/** A pending change: old item a fades out towards the new place while new item b fades in. */
public class ChangeInfo {
    public ItemHolder a, b;
    public final int fromX, fromY, toX, toY;

    public ChangeInfo(ItemHolder oldHolder, ItemHolder newHolder, int fromX, int fromY, int toX, int toY) {
        a = oldHolder;
        b = newHolder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}
