/*
 * Holder of one shared sentinel object.
 */
package unnamed;

/** Shared markers of the sparse arrays: s marks a deleted slot until the array is compacted. */
public final class SparseArrayMarkers {
    /**
     * A fresh Object equals only itself, so no stored value can be mistaken for the marker.
     */
    public static final Object s = new Object();

    private SparseArrayMarkers() {
    }
}
