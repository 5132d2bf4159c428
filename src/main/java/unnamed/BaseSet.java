/*
 * Size is delegated to getSize, and the final size method keeps subclasses from overriding it
 * separately.
 */
package unnamed;

import java.util.AbstractSet;

/**
 * Read-only set whose size comes from getSize.
 */
public abstract class BaseSet extends AbstractSet {
    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
