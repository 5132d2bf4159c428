/*
 * Holds one measured list item. place fills one packed offset per placeable, and markAt reads it
 * back by index, so markAt only returns placed values after place has run.
 */
package unnamed;

import java.util.List;

/**
 * A measured item of a list: its key, its placeables, its size along the list with spacing
 * (weight), and where place put each placeable (markAt, x high and y low).
 */
public class QueueItem {
    public final Object key;
    public final List placeables;
    public final int weight;
    public final boolean vertical;
    private final long[] offsets;

    public QueueItem(Object key, List placeables, int weight, boolean vertical) {
        this.key = key;
        this.placeables = placeables;
        this.weight = weight;
        this.vertical = vertical;
        // One slot per placeable, fixed at construction, so markAt is valid only for indexes below
        // the size the list had then.
        this.offsets = new long[placeables.size()];
    }

    /**
     * Puts the item at offset along the list; its placeables follow each other from there.
     * The layout size is where the list ends, for items placed outside it.
     */
    public void place(int offset, int layoutWidth, int layoutHeight) {
        int main = offset;
        for (int i = 0; i < placeables.size(); i++) {
            // The main-axis position goes in the low half when the item is vertical and in the
            // high half otherwise, with the cross axis left at 0; for example, offset 10 placed
            // horizontally gives 10L<<32.
            offsets[i] = vertical ? main & 0xFFFFFFFFL : (long) main << 32;
            Placeable placeable = (Placeable) placeables.get(i);
            // Each placeable starts where the previous one ended: heights 20 and 30 placed from
            // offset 10 give positions 10 and 30.
            main += vertical ? placeable.height : placeable.width;
        }
    }

    public long markAt(int index) {
        return offsets[index];
    }
}
