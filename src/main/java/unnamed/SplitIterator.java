/*
 * Subclass of SplittingIterator that takes a PlayCoreLogger as strategy and adds no behaviour.
 */
package unnamed;

import com.google.api.client.repackaged.com.google.common.base.Splitter;

/**
 * The splitting iterator that PlayCoreLogger makes: its tag is the separator string.
 */
public final class SplitIterator extends SplittingIterator {
    public SplitIterator(PlayCoreLogger strategy, Splitter splitter, CharSequence toSplit, byte kind) {
        // kind is passed as given; only kind 1 makes separatorStart read the logger's tag.
        super(strategy, splitter, toSplit, kind);
    }
}
