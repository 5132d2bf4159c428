package unnamed;

/**
 * Block of a key set's iterator: yields each element of the set in slot order and records its
 * slot in the iterator first, so that the iterator's remove can clear it.
 */
public final class SequenceBuilder extends ArityLambda implements BinaryFunction {
    private final KeySetView owner;
    private final SnapshotIterator iterator;
    private BuilderIterator scope;
    private int nextSlot;

    public SequenceBuilder(KeySetView owner, SnapshotIterator iterator, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.iterator = iterator;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        SequenceBuilder block = new SequenceBuilder(owner, iterator, completion);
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
        HashTable table = owner.table;
        while (nextSlot < table.capacity) {
            int slot = nextSlot++;
            if (table.isFull(slot)) {
                iterator.index = slot;
                return scope.yield(table.elements[slot], this);
            }
        }
        return Unit.INSTANCE;
    }
}
