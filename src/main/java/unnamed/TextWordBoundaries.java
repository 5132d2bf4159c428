/*
 * Computes text ranges one layout line at a time. getNextWordRange and getPreviousWordRange choose
 * a line index from an offset, and getWordEdge turns that line into a start or end character
 * offset using the paragraph direction. Each read of layoutResult calls throwUninitialized when it
 * is null, so it must be set before use. Empty text, or a line beyond either end, gives null.
 */
package unnamed;

import java.util.ArrayList;

public final class TextWordBoundaries extends TextSegmentIterator {
    public static final ResolvedDirection RTL_DIRECTION;
    public static final ResolvedDirection LTR_DIRECTION;

    public static TextWordBoundaries instance;

    public LayoutResult layoutResult;

    @Override
    public final int[] getNextWordRange(int offset) {
        int[] range = null;
        if (getText().length() > 0 && offset < getText().length()) {
            int nextLine;
            // A negative offset uses the line holding offset 0 without advancing, so the first
            // line's range is returned.
            if (offset < 0) {
                if (layoutResult == null) {
                    ValueUtils.throwUninitialized("layoutResult");
                    throw null;
                }
                nextLine = layoutResult.getLineForOffset(0);
            } else {
                if (layoutResult == null) {
                    ValueUtils.throwUninitialized("layoutResult");
                    throw null;
                }
                nextLine = layoutResult.getLineForOffset(offset);
                // Stays on the current line only when offset is exactly its start edge, otherwise
                // moves to the next line. With LTR lines [0,5) and [5,10), offset 0 gives (0,5),
                // offset 3 gives (5,10), and offset 7 steps past the last line and gives null.
                if (getWordEdge(nextLine, RTL_DIRECTION) != offset) {
                    nextLine++;
                }
            }

            if (layoutResult == null) {
                ValueUtils.throwUninitialized("layoutResult");
                throw null;
            }
            if (nextLine >= layoutResult.multiParagraph.lineCount) {
                return null;
            }

            final int rangeStart = getWordEdge(nextLine, RTL_DIRECTION);
            final int rangeEnd = getWordEdge(nextLine, LTR_DIRECTION) + 1;

            range = getRange(rangeStart, rangeEnd);
        }

        return range;
    }

    @Override
    public final int[] getPreviousWordRange(int offset) {
        int[] range = null;
        if (getText().length() > 0 && offset > 0) {
            int prevLine;
            // An offset past the text uses the line holding the text length, with no step back.
            if (offset > getText().length()) {
                if (layoutResult == null) {
                    ValueUtils.throwUninitialized("layoutResult");
                    throw null;
                }
                prevLine = layoutResult.getLineForOffset(getText().length());
            } else {
                if (layoutResult == null) {
                    ValueUtils.throwUninitialized("layoutResult");
                    throw null;
                }
                prevLine = layoutResult.getLineForOffset(offset);
                // Stays on this line only when offset equals its exclusive end, otherwise steps
                // back. With lines [0,5) and [5,10), offset 10 gives (5,10) and offset 7 gives
                // (0,5).
                if (getWordEdge(prevLine, LTR_DIRECTION) + 1 != offset) {
                    prevLine--;
                }
            }

            if (prevLine < 0) {
                return null;
            }

            final int rangeStart = getWordEdge(prevLine, RTL_DIRECTION);
            final int rangeEnd = getWordEdge(prevLine, LTR_DIRECTION) + 1;

            range = getRange(rangeStart, rangeEnd);
        }
        return range;
    }

    /**
     * The first parameter is used as a line index. When direction matches the paragraph direction
     * at the line's start, the result is the line's last character offset; otherwise it is the
     * line's start. For an LTR paragraph, RTL_DIRECTION therefore gives the start and
     * LTR_DIRECTION the last character, which callers raise by 1 to make an exclusive end.
     */
    public final int getWordEdge(final int offset, final ResolvedDirection direction) {
        final int lineForOffset;
        if (layoutResult == null) {
            ValueUtils.throwUninitialized("layoutResult");
            throw null;
        } else {
            lineForOffset = layoutResult.getLineStart(offset);
        }

        final ResolvedDirection currentDirection;

        if (layoutResult == null) {
            ValueUtils.throwUninitialized("layoutResult");
            throw null;
        } else {
            currentDirection = layoutResult.getParagraphDirection(lineForOffset);
        }

        final int a;

        if (direction == currentDirection) {
            if (layoutResult == null) {
                ValueUtils.throwUninitialized("layoutResult");
                throw null;
            } else {
                final MultiParagraphLayout b = layoutResult.multiParagraph;

                b.requireLineIndexInRange(offset);

                final ArrayList<ParagraphEntry> arrayList = b.paragraphInfoList;

                // Finds the paragraph holding this line and uses the paragraph-local line for its
                // layout's getLineEnd. Adding the paragraph's startIndex makes the offset
                // text-wide, and subtracting 1 gives the last character. E.g. start 20 with local
                // end 8 gives 27.
                final ParagraphEntry pc = arrayList.get(ParagraphLookup.findParagraphByLineIndex(offset, arrayList));

                PlatformParagraph b2 = pc.paragraph;

                final int index = b2.layout.getLineEnd(offset - pc.startLineIndex);
                a = pc.startIndex + index - 1;
            }

        } else {

            if (layoutResult == null) {
                ValueUtils.throwUninitialized("layoutResult");
                throw null;
            } else {
                a = layoutResult.getLineStart(offset);
            }
        }

        return a;
    }

    static {
        ResolvedDirection ltr = ResolvedDirection.Ltr;
        ResolvedDirection rtl = ResolvedDirection.Rtl;

        LTR_DIRECTION = ltr;
        RTL_DIRECTION = rtl;
    }
}
