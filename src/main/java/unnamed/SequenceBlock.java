/*
 * Suspending generator over a set's slot table. Each resume advances nextSlot to the next full
 * slot, stores that slot in the owning iterator and yields the element through the builder scope.
 */
package unnamed;

/**
 * Block of a set's iterator: yields each element of the set in slot order and records its slot in
 * the iterator first, so that the iterator's remove can clear it. SequenceBuilder is the same
 * block over a key set view's table.
 */
public class SequenceBlock extends ArityLambda implements BinaryFunction {
    private final SetStorage set;
    /** The SequenceCollectionIterator or SnapshotIterator whose index takes the slot. */
    private final Object iterator;
    private BuilderIterator scope;
    /**
     * Kept between resumes, so a resumed block goes on after the slot it last yielded.
     */
    private int nextSlot;

    public SequenceBlock(SequenceCollection owner, SequenceCollectionIterator iterator, Continuation completion) {
        this(owner.elements, iterator, completion);
    }

    SequenceBlock(SetStorage set, Object iterator, Continuation completion) {
        super(2, completion);
        this.set = set;
        this.iterator = iterator;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Each run gets a new block with its own scope, and its nextSlot starts at 0.
        SequenceBlock block = new SequenceBlock(set, iterator, completion);
        block.scope = (BuilderIterator) value;
        return block;
    }

    @Override
    public Object invoke(Object value, Object completion) {
        return ((BaseContinuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultHelpers.throwOnFailure(result);
        while (nextSlot < set.capacity) {
            int slot = nextSlot++;
            if (set.isFull(slot)) {
                // The slot is stored before yield, so a remove called while the consumer holds
                // this element clears the right slot.
                if (iterator instanceof SnapshotIterator) {
                    ((SnapshotIterator) iterator).index = slot;
                } else {
                    ((SequenceCollectionIterator) iterator).index = slot;
                }
                return scope.yield(set.elements[slot], this);
            }
        }
        // Example: capacity 4 with slots 1 and 3 full yields slot 1, then slot 3, then ends here
        // with Unit.
        return Unit.INSTANCE;
    }
}
