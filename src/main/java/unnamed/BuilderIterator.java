/*
 * Turns a suspending producer block into an Iterator. hasNext runs the block until it calls yield,
 * which stores the value, saves the continuation and suspends. next hands the value out and resets
 * the state, so the following hasNext resumes the saved continuation. When the block completes,
 * resumeWith marks the iterator as finished.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator driven by a suspending block: hasNext resumes the block until it yields the next value
 * (yield stores it and suspends the block) or until the block completes.
 */
public final class BuilderIterator implements Iterator, Continuation {
    private static final int NOT_READY = 0;
    private static final int READY = 1;
    private static final int DONE = 2;
    private static final int RUNNING = 3;

    private int state;
    private Object nextValue;
    public Continuation nextStep;

    /** The block receives this iterator as its scope and as its completion. */
    public BuilderIterator(ContinuationCreator block) {
        this.nextStep = block.create(this, this);
    }

    @Override
    public boolean hasNext() {
        while (true) {
            switch (state) {
                case READY:
                    return true;
                case DONE:
                    return false;
                case RUNNING:
                    // Seen when a resumed step returns without calling yield or completing, or
                    // when hasNext is called again from inside the block.
                    throw new IllegalStateException("Iterator has failed.");
                default:
                    state = RUNNING;
                    Continuation step = nextStep;
                    // nextStep is cleared before it is resumed, so the same step can never be
                    // resumed twice.
                    nextStep = null;
                    step.resumeWith(Unit.INSTANCE);
            }
        }
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = NOT_READY;
        Object value = nextValue;
        // The reference is dropped once it has been handed out, so the iterator does not keep the
        // value alive.
        nextValue = null;
        return value;
    }

    /** Hands value to the iterator and suspends the block until the value has been taken. */
    public Object yield(Object value, Continuation continuation) {
        nextValue = value;
        state = READY;
        nextStep = continuation;
        return SuspendState.COROUTINE_SUSPENDED;
    }

    @Override
    public void resumeWith(Object result) {
        // A failure from the block is rethrown here, so it reaches the caller of hasNext or next.
        ResultHelpers.throwOnFailure(result);
        state = DONE;
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
