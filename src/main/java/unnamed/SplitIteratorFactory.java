/*
 * Hands each split request to a new SplittingIterator bound to this factory, the splitter and the
 * input sequence.
 */
package unnamed;

import com.google.api.client.repackaged.com.google.common.base.Splitter;

import java.util.Iterator;

public final class SplitIteratorFactory implements ResultProvider
{
    public int limit;
    
    @Override
    public Iterator splitToIterator(final Splitter splitter, final CharSequence sequence) {
        return new SplittingIterator(this, splitter, sequence, (byte) 3);
    }
}
