/*
 * An implementation must override at least one of the two methods. The default of each calls the
 * other, so whichever name a caller uses reaches the override.
 */
package unnamed;

import com.google.api.client.repackaged.com.google.common.base.Splitter;

import java.util.Iterator;

/**
 * Strategy that splits a sequence for a Splitter. Implementations override one of the two names;
 * each forwards to the other.
 */
public interface ResultProvider {
    default Iterator split(Splitter splitter, CharSequence sequence) {
        return splitToIterator(splitter, sequence);
    }

    default Iterator splitToIterator(Splitter splitter, CharSequence sequence) {
        return split(splitter, sequence);
    }
}
