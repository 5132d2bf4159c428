/*
 * Holds matching state over EmojiNode entries, starting from a fixed source node. reset() returns
 * to that node and the initial state, and hasEmojiPresentation() checks a metadata field of the
 * current node or the last code point.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EmojiCursor {
    public final EmojiNode source;

    public byte state = 1;

    public int offset;

    public int lastCodePoint;

    public EmojiNode buffer;

    public EmojiNode current;

    public EmojiCursor(final EmojiNode emojiNode) {
        this.source = emojiNode;
        this.current = emojiNode;
    }

    public final void reset() {
        this.state = 1;
        this.current = this.source;
        this.offset = 0;
    }

    public final boolean hasEmojiPresentation() {
        final BaseArrayIterator item = this.current.data.metadata();
        // An offset of 0 means the field is absent, so only the code point test remains.
        final int fieldOffset = item.offset(6);
        // 65039 is the emoji variation selector U+FE0F
        return (fieldOffset != 0 && ((ByteBuffer) item.buffer).get(fieldOffset + item.position) != 0) || this.lastCodePoint == 65039;
    }
}
