/*
 * Holds the ObjectSet that SequenceBlock walks and that SequenceCollectionIterator removes from.
 */
package unnamed;

/**
 * Set whose elements a sequence walks, with the slot of each element so that the walk can remove
 * it.
 */
public final class SequenceCollection {
    public final ObjectSet elements;

    public SequenceCollection(ObjectSet elements) {
        this.elements = elements;
    }
}
