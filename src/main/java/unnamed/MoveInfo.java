/*
 * Immutable: all five values are final and are set only by the constructor.
 */
package unnamed;

/** A pending move of item a from (fromX, fromY) to (toX, toY). */
public class MoveInfo {
    public final ItemHolder a;
    public final int fromX, fromY, toX, toY;

    public MoveInfo(ItemHolder holder, int fromX, int fromY, int toX, int toY) {
        a = holder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}
