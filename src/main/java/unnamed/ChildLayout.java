/*
 * Both parts are created once per instance and updated in place through their public fields. The
 * defaults are index 0, offset 0 and vertical orientation, with zero size and paddings.
 */
package unnamed;

/**
 * Scroll state of a list, as its semantics read it: dimens holds the first visible item's index
 * (major) and its scroll offset (minor) as int values, bounds the last layout (orientation,
 * viewport size packed as width high and height low, and the content paddings before and after).
 */
public class ChildLayout {
    public final Position dimens = new Position();
    public final Bounds bounds = new Bounds();

    /** Whether the list is scrolled away from its start. */
    public boolean hasOffset() {
        // major and minor must hold IntValue objects, or the casts throw ClassCastException. Index
        // 0 with offset 15 gives true; index 0 with offset 0 gives false.
        return ((IntValue) dimens.major).getIntValue() != 0 || ((IntValue) dimens.minor).getIntValue() != 0;
    }

    public Bounds getBounds() {
        return bounds;
    }

    public static final class Position {
        public Object major = new IntValueBase(0);
        public Object minor = new IntValueBase(0);
    }

    public static final class Bounds {
        public Orientation orientation = Orientation.Vertical;
        public long packedSize;
        public int startOffset;
        public int endOffset;

        public long getPackedSize() {
            return packedSize;
        }
    }
}
