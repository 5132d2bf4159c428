package unnamed;

/**
 * Block of a set's iterator: yields each element of the set in slot order and records its slot in
 * the iterator first, so that the iterator's remove can clear it.
 */
public final class SequenceBlock extends ArityLambda implements BinaryFunction {
    private final SequenceCollection owner;
    private final SequenceIterator2 iterator;
    private BuilderIterator scope;
    private int nextSlot;

    public SequenceBlock(SequenceCollection owner, SequenceIterator2 iterator, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.iterator = iterator;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        SequenceBlock block = new SequenceBlock(owner, iterator, completion);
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
        SetStorage set = owner.elements;
        while (nextSlot < set.capacity) {
            int slot = nextSlot++;
            if (set.isFull(slot)) {
                iterator.index = slot;
                return scope.yield(set.elements[slot], this);
            }
        }
        return Unit.INSTANCE;
    }
}
