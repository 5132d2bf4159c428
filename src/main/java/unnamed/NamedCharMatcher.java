/*
 * Thin base that only forwards a description to the CharMatcher constructor. All matching
 * behaviour comes from subclasses.
 */
package unnamed;

import com.google.api.client.repackaged.com.google.common.base.CharMatcher;

/**
 * A CharMatcher whose description is fixed at construction; toString returns it. Subclasses give
 * matches and setBits.
 */
public abstract class NamedCharMatcher extends CharMatcher {
    public NamedCharMatcher(String description) {
        super(description);
    }
}
