/*
 * size() is final and forwards to getSize, so subclasses supply the count only there.
 */
package unnamed;

import java.util.AbstractCollection;

/**
 * Mutable collection whose size comes from getSize.
 */
public abstract class MutableCollectionBase extends AbstractCollection {
    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
