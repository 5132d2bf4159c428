/*
 * Draws one emoji of a metadata repo. index selects both its metadata item and its two chars in
 * the repo's emojiCharArray, which are drawn in the repo's typeface.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * One emoji of a {@link MetadataRepo}: its metadata and how to draw it. flags bit 4 marks an emoji
 * that is left as text.
 */
public final class EmojiMetadataEntry {
    public final MetadataRepo repo;
    public final int index;
    public int flags;

    public EmojiMetadataEntry(MetadataRepo repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    /** The metadata item: id (field 4), emoji style (6), width (12), height (14), code points (16). */
    public MetadataReader metadata() {
        // Reads table field 6 of the repo's metadata list at this entry's index.
        return repo.metadataList.table(6, index);
    }

    public int width() {
        return metadata().shortField(12);
    }

    public int height() {
        return metadata().shortField(14);
    }

    /** Draws the emoji's glyph with baseline y, starting at x. */
    public void draw(Canvas canvas, float x, float y, Paint paint) {
        // The paint's own typeface is restored after drawing, so the caller's paint is left as it
        // was.
        Typeface old = paint.getTypeface();
        paint.setTypeface(repo.typeface);
        // Each emoji takes two chars, so index 5 draws chars 10 and 11.
        canvas.drawText(repo.emojiCharArray, index * 2, 2, x, y, paint);
        paint.setTypeface(old);
    }
}
