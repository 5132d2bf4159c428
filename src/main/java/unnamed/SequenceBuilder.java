/*
 * Reuses SequenceBlock's walk, reading the key set view's table and reporting slots to a
 * SnapshotIterator.
 */
package unnamed;

/** Block of a key set's iterator: a SequenceBlock over the view's table. */
public final class SequenceBuilder extends SequenceBlock implements BinaryFunction {
    public SequenceBuilder(KeySetView owner, SnapshotIterator iterator, Continuation completion) {
        super(owner.table, iterator, completion);
    }
}
