package unnamed;

/** A tile placed in a layout snapshot. */
public class Tile {
}
