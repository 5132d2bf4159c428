/*
 * Lazily splits a character sequence into trimmed parts. hasNext computes one part ahead and
 * caches it, next hands it out, and computeNext moves offset from separator to separator.
 * separatorStart and separatorEnd decide where a part stops and where the next one starts. limit
 * counts down with each part returned until the last part takes all the remaining text.
 */
package unnamed;

import com.google.api.client.repackaged.com.google.common.base.CharMatcher;
import com.google.api.client.repackaged.com.google.common.base.Splitter;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates the parts of a sequence as a Splitter cuts it: each part is trimmed with the splitter's
 * trimmer, empty parts are dropped when the splitter omits them, and the last allowed part (the
 * splitter's limit) takes the rest of the sequence. Where the separators are depends on kind:
 * 1 - the strategy is a PlayCoreLogger whose tag is the separator string; 3 - the strategy is a
 * SplitIteratorFactory whose limit is the fixed part length. Subclasses find separators otherwise.
 */
public class SplittingIterator implements Iterator<String> {
    public final byte kind;
    public final Object strategy;
    public final CharSequence toSplit;
    public final CharMatcher trimmer;
    public final boolean omitEmptyStrings;
    /**
     * Parts still allowed; lowered each time a part is returned.
     */
    public int limit;
    /**
     * Where the next separator search starts; -1 once the sequence is used up.
     */
    public int offset;
    private String next;
    private boolean ready;

    public SplittingIterator(Object strategy, Splitter splitter, CharSequence toSplit, byte kind) {
        this.kind = kind;
        this.strategy = strategy;
        this.toSplit = toSplit;
        this.trimmer = splitter.trimmer;
        this.omitEmptyStrings = splitter.omitEmptyStrings;
        // A limit of 0 or less means no limit and is stored as Integer.MAX_VALUE.
        this.limit = splitter.limit <= 0 ? Integer.MAX_VALUE : splitter.limit;
    }

    /** The index where the next separator starts at or after start, or -1 when there is none. */
    public int separatorStart(int start) {
        if (kind == 1) {
            String separator = ((PlayCoreLogger) strategy).tag;
            // With tag "," over "a,b", a search from 0 finds 1; an empty tag matches at start
            // itself.
            int found = toSplit.toString().indexOf(separator, start);
            return found;
        }
        // For fixed-length parts of length 3 over 7 chars, start 0 gives 3, while start 6 gives 9,
        // which is past the end, so -1.
        int next = start + ((SplitIteratorFactory) strategy).limit;
        return next < toSplit.length() ? next : -1;
    }

    /** The index just after the separator that starts at separatorPosition. */
    public int separatorEnd(int separatorPosition) {
        // Fixed-length parts have no separator characters, so the next part starts where this one
        // stopped.
        return kind == 1 ? separatorPosition + ((PlayCoreLogger) strategy).tag.length() : separatorPosition;
    }

    private boolean trims(char c) {
        return trimmer != null && trimmer.matches(c);
    }

    private String computeNext() {
        // nextStart is where the current part begins; it stays put across the empty-match step, so
        // the part still starts there.
        int nextStart = offset;
        while (offset != -1) {
            int start = nextStart;
            int end;
            int separatorPosition = separatorStart(offset);
            if (separatorPosition == -1) {
                end = toSplit.length();
                offset = -1;
            } else {
                end = separatorPosition;
                offset = separatorEnd(separatorPosition);
            }
            // An empty separator match: step one char on so the search advances.
            if (offset == nextStart) {
                // With an empty tag over "ab", the first search from 0 returns 0, so offset moves
                // to 1 and the next search ends the part "a" there.
                offset++;
                if (offset > toSplit.length()) {
                    offset = -1;
                }
                continue;
            }
            while (start < end && trims(toSplit.charAt(start))) {
                start++;
            }
            while (end > start && trims(toSplit.charAt(end - 1))) {
                end--;
            }
            // Without omission, "a," with tag "," gives "a" and then an empty trailing part.
            if (omitEmptyStrings && start == end) {
                // An omitted empty part moves nextStart past it, so "a,,b" gives only "a" and "b".
                nextStart = offset;
                continue;
            }
            // With limit 2 over "a,b,c", returning "a" lowers limit to 1, so the next part becomes
            // "b,c".
            if (limit == 1) {
                // The last allowed part runs to the end of the sequence.
                end = toSplit.length();
                offset = -1;
                // Only trailing trim characters are removed again; leading ones were stripped
                // above.
                while (end > start && trims(toSplit.charAt(end - 1))) {
                    end--;
                }
            } else {
                limit--;
            }
            return toSplit.subSequence(start, end).toString();
        }
        // Reached once offset is -1, which hasNext reports as the end.
        return null;
    }

    @Override
    public boolean hasNext() {
        // Repeated hasNext calls reuse the cached part instead of advancing.
        if (!ready) {
            next = computeNext();
            ready = true;
        }
        return next != null;
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Clearing ready makes the following hasNext compute a fresh part.
        ready = false;
        return next;
    }
}
