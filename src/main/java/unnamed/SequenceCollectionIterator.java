/*
 * Iterates a SequenceCollection by forwarding to a generator built from SequenceBlock, and removes
 * through the slot the block last reported.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceCollectionIterator implements Iterator, IteratorContinuation {
    public final SequenceCollection owner;
    public final BuilderIterator delegate;
    public int index;

    public SequenceCollectionIterator(SequenceCollection owner1) {
        this.owner = owner1;
        this.index = -1;
        this.delegate = MediaTypeParser.createIterator(new SequenceBlock(this.owner, this, null));
    }

    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    public final Object next() {
        return this.delegate.next();
    }

    public final void remove() {
        int index = this.index;
        // -1 means there is nothing to remove: before the first next, or right after a remove, so
        // a second remove is ignored.
        if (index != -1) {
            this.owner.elements.removeAt(index);
            this.index = -1;
        }

    }
}
