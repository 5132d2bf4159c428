/*
 * Wraps a continuation with a coroutine dispatcher. resumeWith asks the dispatcher whether the
 * continuation's context needs dispatching, and then either posts the resume as a task or resumes
 * in place on the calling thread. getContext is delegated to the wrapped continuation. The static
 * block finds the raw memory offset of the volatile reusable field through Unsafe, so that field
 * can be accessed atomically by offset.
 */
package unnamed;

import sun.misc.Unsafe;

/**
 * Continuation as its dispatcher sees it: a resume is handed to the dispatcher when it needs to
 * dispatch, and runs at once otherwise. reusable (at resultOffset) holds the cancellable
 * continuation that reuses this wrapper, if any.
 */
public final class InterceptedWrapper implements Continuation {
    public static final long resultOffset;

    static {
        Unsafe unsafe = UnsafeHolder.UNSAFE;
        try {
            // The field is looked up by its literal name, so renaming reusable makes class
            // initialization fail with ExceptionInInitializerError.
            resultOffset = unsafe.objectFieldOffset(InterceptedWrapper.class.getDeclaredField("reusable"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public final CoroutineDispatcher dispatcher;
    public final Continuation continuation;
    volatile Object reusable;

    public InterceptedWrapper(BaseBehavior dispatcher, Continuation continuation) {
        // The argument is cast through Object, so an argument that is not a CoroutineDispatcher
        // throws ClassCastException here rather than at the first resume.
        this.dispatcher = (CoroutineDispatcher) (Object) dispatcher;
        this.continuation = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        CoroutineContext context = continuation.getContext();
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, () -> continuation.resumeWith(result));
        } else {
            continuation.resumeWith(result);
        }
    }

    @Override
    public String toString() {
        return "DispatchedContinuation[" + dispatcher + ", " + continuation + ']';
    }
}
