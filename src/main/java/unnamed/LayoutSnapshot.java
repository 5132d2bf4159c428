/*
 * Holds layout results: width and height, offsets, tiles, labels and three counters. It is filled
 * either from a height, offsets and tiles alone, leaving the rest zero or null, or from every
 * matching field of a LayoutBuilder.
 */
package unnamed;

public final class LayoutSnapshot {
    public final int width;
    public final int height;

    public final int[] offsets;

    public final Tile[] tiles;

    public final Label[] labels;

    public final int count;

    public final int limit;

    public final int padding;

    public LayoutSnapshot(int height, int[] offsets, Tile[] tiles) {
        this.width = 0;
        this.height = height;
        this.offsets = offsets;
        this.tiles = tiles;
        this.labels = null;
        this.count = 0;
        this.limit = 0;
        this.padding = 0;
    }

    public LayoutSnapshot(LayoutBuilder builder) {
        this.width = builder.width;
        this.height = builder.height;
        // Arrays are stored by reference, so later changes to the builder's arrays show through
        // this snapshot.
        this.offsets = builder.offsets;
        this.tiles = builder.tiles;
        this.labels = builder.labels;
        this.count = builder.count;
        this.limit = builder.limit;
        this.padding = builder.padding;
    }
}
