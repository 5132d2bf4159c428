/*
 * Tree of emoji code-point sequences in which each level matches one more code point.
 */
package unnamed;

import android.util.SparseArray;

/**
 * A node of the emoji tree: each step down follows one code point; data is the emoji whose
 * sequence ends here, or null.
 */
public final class EmojiNode {
    /**
     * Starts with room for one child and grows as children are added.
     */
    public final SparseArray<EmojiNode> children = new SparseArray<>(1);
    public EmojiMetadataEntry data;

    public EmojiNode get(int codePoint) {
        return children.get(codePoint);
    }

    /** Adds the emoji under codePoints, from index start on. */
    public void put(EmojiMetadataEntry entry, int[] codePoints, int start) {
        // Recurses one code point per level: for {A, B} it creates or reuses child A, then child
        // B, and sets data on B. A sequence added twice keeps the last entry, and codePoints must
        // have an element at start.
        EmojiNode child = get(codePoints[start]);
        if (child == null) {
            child = new EmojiNode();
            children.put(codePoints[start], child);
        }
        if (start + 1 < codePoints.length) {
            child.put(entry, codePoints, start + 1);
        } else {
            child.data = entry;
        }
    }
}
