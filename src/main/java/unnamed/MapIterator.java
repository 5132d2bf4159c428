/*
 * Iterates a persistent map by delegating to the first node iterator in path, primed with the
 * root's buffer and data size.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterator over a persistent map from its root node, through the node iterators of path.
 */
public final class MapIterator implements Iterator {
    public final IteratorBase[] path;

    public MapIterator(Storage root, IteratorBase[] path) {
        this.path = path;
        path[0].reset(root.buffer, root.dataSize);
    }

    @Override
    public boolean hasNext() {
        return path[0].hasNext();
    }

    @Override
    public Object next() {
        // Raises NoSuchElementException itself once exhausted.
        if (!hasNext()) {
            throw new java.util.NoSuchElementException();
        }
        return path[0].next();
    }
}
