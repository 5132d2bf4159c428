/*
 * Base for read-only lists: subclasses supply getSize and get, and AbstractList supplies iteration
 * and equality and rejects add and remove.
 */
package unnamed;

import java.util.AbstractList;

/**
 * Read-only list whose size comes from getSize. The int is the list kind; 0 is a plain list.
 */
public abstract class AbstractEnumList extends AbstractList {
    public final int kind;

    public AbstractEnumList(int kind) {
        this.kind = kind;
    }

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
