/*
 * Scroll state that hands every delta to one onDelta function and tracks in running whether a
 * fling block is still in progress, including after that block suspends.
 */
package unnamed;

/**
 * Default scrollable state: every delta goes to onDelta, which returns the part it consumed.
 * fling runs a block with this as its scroll scope and counts as running until the block ends,
 * also when it suspends first.
 */
public final class FlingDecelerator {
    public final Function1 onDelta;
    public boolean running;

    public FlingDecelerator(Function1 onDelta) {
        this.onDelta = onDelta;
    }

    public boolean isRunning() {
        return running;
    }

    /** A NaN delta is ignored and consumes nothing. */
    public float applyFlingScale(float delta) {
        if (Float.isNaN(delta)) {
            return 0f;
        }
        // onDelta has to return a boxed Float, since its result is cast to Float here.
        return ((Float) onDelta.invoke(delta)).floatValue();
    }

    public Object fling(PrimaryConfig priority, BinaryFunction block, final ContinuationFrame continuation) {
        running = true;
        // Wraps the caller's continuation so running drops back to false when a suspended block
        // finally completes, before the caller is resumed.
        Continuation completion = new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                running = false;
                continuation.resumeWith(result);
            }
        };
        Object result;
        try {
            result = block.invoke(this, completion);
        } catch (RuntimeException | Error e) {
            // A block that throws before returning still clears running.
            running = false;
            throw e;
        }
        // A block that returned without suspending is finished, so running is cleared now.
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            running = false;
        }
        return result;
    }
}
