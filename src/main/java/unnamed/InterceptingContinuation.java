/*
 * Base for suspending-function continuations that hold their own coroutine context and cache the
 * continuation made by its interceptor. intercepted looks up the interceptor element once, wraps
 * this continuation if one exists, and keeps the result. releaseIntercepted waits until the
 * wrapper's result is no longer undecided, releases any dispatcher task stored there, and replaces
 * the cache with a released marker. The context must be non-null whenever it is read.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class InterceptingContinuation extends BaseContinuation {
    private final CoroutineContext _context;
    private transient Continuation intercepted;

    public InterceptingContinuation(Continuation continuation) {
        // The context is taken from the completion continuation; a null completion gives a null
        // context, which getContext later rejects.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    public InterceptingContinuation(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation);
        this._context = coroutineContext;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this._context;
        // Calling getClass on null throws NullPointerException, so this works as a non-null check
        // before the context is returned.
        coroutineContext.getClass();

        return coroutineContext;
    }

    /**
     * The wrapper is made at most once. Later calls return the cached value, which is this
     * continuation itself when the context holds no KIND_13 element.
     */
    public final Continuation intercepted() {
        Continuation continuation = this.intercepted;
        if (continuation == null) {
            BaseBehavior baseBehavior = (BaseBehavior) getContext().get(BoundsProvider.KIND_13);
            if (baseBehavior != null) {
                continuation = new InterceptedWrapper(baseBehavior, this);
            } else {
                continuation = this;
            }
            this.intercepted = continuation;
        }

        return continuation;
    }

    @Override
    public void releaseIntercepted() {
        Continuation continuation = this.intercepted;
        // Only a wrapper made by intercepted needs releasing. An unset cache, or a cache holding
        // this continuation, goes straight to the marker.
        if (!(continuation == null || continuation == this)) {
            CoroutineElement coroutineelement = getContext().get(BoundsProvider.KIND_13);
            // The element that produced the wrapper must still be in the context; if it is
            // missing, this throws NullPointerException.
            coroutineelement.getClass();

            BaseBehavior baseBehavior = (BaseBehavior) coroutineelement;
            InterceptedWrapper interceptedSubscriber = (InterceptedWrapper) continuation;
            Unsafe unsafe;
            // Busy-waits with volatile reads until the wrapper's result field changes from
            // UNDECIDED. This blocks the calling thread for as long as another thread holds it
            // undecided.
            do {
                unsafe = UnsafeHolder.unsafe;
            } while (unsafe.getObjectVolatile(interceptedSubscriber, InterceptedWrapper.resultOffset) == BaseFeature.UNDECIDED);

            Object obj = unsafe.getObjectVolatile(interceptedSubscriber, InterceptedWrapper.resultOffset);

            TaskDispatcher cancellablecontinuationimpl;
            // Only a TaskDispatcher result has anything to release; any other stored object is
            // left alone.
            if (obj instanceof TaskDispatcher) {
                cancellablecontinuationimpl = (TaskDispatcher) obj;
            } else {
                cancellablecontinuationimpl = null;
            }

            if (cancellablecontinuationimpl != null) {
                cancellablecontinuationimpl.release();
            }
        }

        // After release, the cache is non-null, so later calls to intercepted return this marker
        // rather than building a new wrapper.
        this.intercepted = ReleasedMarker.INSTANCE;
    }
}
