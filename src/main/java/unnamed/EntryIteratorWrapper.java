/*
 * Wraps a backing iterator with one-step lookahead and modification checks; remove goes through
 * the map and then accepts its own change.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

/**
 * Entries iterator of a snapshot map: entry is the current entry, which SnapshotEntry reads and
 * writes through; a change to the map that this iterator did not make fails the next step.
 */
public final class EntryIteratorWrapper implements Iterator {
    public final BackingMap map;
    public final Iterator iterator;
    public int expectedModCount;
    public Map.Entry entry;
    private Map.Entry nextEntry;

    public EntryIteratorWrapper(BackingMap map, Iterator iterator) {
        this.map = map;
        this.iterator = iterator;
        this.expectedModCount = map.getState().modCount;
        // Prefetches the first entry, so hasNext works before next and entry stays null until next
        // is called.
        advance();
    }

    private void advance() {
        // Shifts the lookahead into entry and fetches the following one, or null at the end.
        entry = nextEntry;
        nextEntry = iterator.hasNext() ? (Map.Entry) iterator.next() : null;
    }

    @Override
    public boolean hasNext() {
        return nextEntry != null;
    }

    @Override
    public Object next() {
        // Checked before advancing, so a failed step leaves the position unchanged.
        if (map.getState().modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
        advance();
        if (entry == null) {
            throw new java.util.NoSuchElementException();
        }
        return new SnapshotEntry(this);
    }

    @Override
    public void remove() {
        if (map.getState().modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (entry == null) {
            throw new IllegalStateException();
        }
        map.remove(entry.getKey());
        // Clearing entry makes a second remove without a next in between throw.
        entry = null;
        // Refreshed after removing, so this iterator's own removal does not fail the next step.
        expectedModCount = map.getState().modCount;
    }
}
