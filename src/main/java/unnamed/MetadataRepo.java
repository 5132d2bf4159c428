/*
 * Builds all lookup data once, in the constructor, from vector field 6 of the metadata list. For
 * each entry it writes the entry's field-4 code point into emojiCharArray. It then inserts the
 * entry into the root tree under the code points of the entry's vector field 16.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * The emoji of an emoji font: the typeface, its metadata list, the private-use characters that
 * draw each emoji (two chars per emoji, in list order) and a tree of the code point sequences, so
 * text can be matched against it (see EmojiRegistry.process).
 */
public final class MetadataRepo extends AnalyticsTracker {
    public final Typeface typeface;
    public final MetadataReader metadataList;
    public final char[] emojiCharArray;
    public final EmojiNode root = new EmojiNode();

    public MetadataRepo(Typeface typeface, MetadataReader metadataList) {
        this.typeface = typeface;
        this.metadataList = metadataList;
        int count = metadataList.vectorLength(6);
        // Entry i owns slots 2i and 2i+1. Character.toChars writes two chars for a supplementary
        // code point but only one for a BMP code point, which leaves the second slot 0.
        emojiCharArray = new char[count * 2];
        for (int i = 0; i < count; i++) {
            EmojiMetadataEntry entry = new EmojiMetadataEntry(this, i);
            MetadataReader item = entry.metadata();
            Character.toChars(item.intField(4), emojiCharArray, i * 2);
            int[] codePoints = new int[item.vectorLength(16)];
            for (int k = 0; k < codePoints.length; k++) {
                codePoints[k] = item.vectorInt(16, k);
            }
            // An entry with no code points still gets its chars but is left out of the tree.
            if (codePoints.length > 0) {
                root.put(entry, codePoints, 0);
            }
        }
    }
}
