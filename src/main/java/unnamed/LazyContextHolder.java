/*
 * Lazily builds and caches a coroutine context from a parent context, an extra context and an
 * optional exception-handler element, guarded by a lock. Completion and cancellation callbacks
 * call dispose. If a context is already built, dispose attaches a DisposeHandler to it. If none
 * exists yet, dispose stores EMPTY_MARKER, so the next getCoroutineContext builds a context whose
 * ConfigElement already carries a DisposeHandler. Reads go through the volatile cachedContext
 * field, and writes to it happen only inside the lock.
 */
package unnamed;

public final class LazyContextHolder implements CoroutineScope, LazyContextCallbacks {
    /**
     * Always this object, so any code that synchronizes on the holder externally contends with
     * dispose and with context building.
     */
    public final LazyContextHolder lock;
    public final CoroutineContext parentContext;
    public final CoroutineContext extraContext;
    public volatile CoroutineContext cachedContext;

    /**
     * Sentinel compared by identity; it records a dispose that arrived before any context existed.
     */
    public static final ContextElement EMPTY_MARKER = new ContextElement((byte)0);

    public LazyContextHolder(CoroutineContext parentContext, CoroutineContext extraContext) {
        this.parentContext = parentContext;
        this.extraContext = extraContext;
        this.lock = this;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onComplete() {
        dispose();
    }

    @Override
    public final void onCancel() {
        dispose();
    }

    public final void dispose() {
        synchronized (lock) {
            CoroutineContext current = this.cachedContext;
            if (current == null) {
                // Not built yet: leave the marker for getCoroutineContext()
                this.cachedContext = EMPTY_MARKER;
            } else {
                CoroutineIntrinsics.attachHandler(current, new DisposeHandler());
            }
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        CoroutineContext local = cachedContext;
        if (local == null || local == EMPTY_MARKER) {
            // Build the context on first use, or after it was marked
            ExceptionHandlerElement exceptionHandler =
                    (ExceptionHandlerElement) parentContext.get(ExceptionHandlerElement.INSTANCE);
            // Built before the lock is taken, and discarded if another thread has already stored a
            // real context.
            CoroutineContext newContext = exceptionHandler != null ?
                    new ContextExceptionHandler(exceptionHandler, this) : EmptyCoroutineContext.INSTANCE;
            synchronized (lock) {
                local = cachedContext;
                if (local == null) {
                    CoroutineContext result = parentContext.plus(new ConfigElement((SecondaryConfig)parentContext.get(JobContextKey.X)))
                            .plus(extraContext)
                            .plus(newContext);
                    local = result;
                } else if (local == EMPTY_MARKER) {
                    ConfigElement job = new ConfigElement((SecondaryConfig)parentContext.get(JobContextKey.X));
                    // Marked before it was built: the job gets a DisposeHandler right away
                    job.attach(new DisposeHandler());
                    CoroutineContext result = parentContext.plus(job)
                            .plus(extraContext)
                            .plus(newContext);
                    local = result;
                }
                // If another thread won the race, local is that thread's context and is written
                // back unchanged.
                cachedContext = local;
            }
        }
        return local;
    }
}
