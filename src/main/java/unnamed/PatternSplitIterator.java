/*
 * Splitter iterator whose separators are found as regex matches.
 */
package unnamed;

import com.google.api.client.repackaged.com.google.common.base.Splitter;

import java.util.regex.Matcher;

/**
 * The splitting iterator whose separators are the matches of a regular expression.
 */
public final class PatternSplitIterator extends SplittingIterator {
    public final Matcher matcher;

    public PatternSplitIterator(Splitter splitter, CharSequence toSplit, Matcher matcher) {
        super(null, splitter, toSplit, (byte) 2);
        this.matcher = matcher;
    }

    @Override
    public int separatorStart(int start) {
        // find(start) resets the matcher and searches from start; -1 reports that no separator is
        // left.
        return matcher.find(start) ? matcher.start() : -1;
    }

    @Override
    public int separatorEnd(int separatorPosition) {
        // Reads the end of the last match, so it is valid only right after separatorStart found
        // one.
        return matcher.end();
    }
}
