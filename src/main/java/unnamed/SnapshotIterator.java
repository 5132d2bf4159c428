/*
 * Iterates a KeySetView by delegating hasNext and next to an iterator built from a SequenceBuilder
 * that receives both the owner and this iterator, and supports remove by stored position.
 */
package unnamed;

import java.util.Iterator;

public final class SnapshotIterator implements Iterator, ReadOnlySet {
    public final KeySetView owner;
    public int index;
    public final BuilderIterator delegate;

    public SnapshotIterator(KeySetView owner) {
        this.owner = owner;
        this.index = -1;
        this.delegate = MediaTypeParser.buildIterator(new SequenceBuilder(owner, this, null));
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public Object next() {
        return this.delegate.next();
    }

    @Override
    public void remove() {
        int index = this.index;
        // Nothing to remove until an element has been recorded
        if (index != -1) {
            // Resetting to -1 after removal makes a second remove call do nothing until a new
            // index is set.
            this.owner.table.removeAt(index);
            this.index = -1;
        }
    }
}
